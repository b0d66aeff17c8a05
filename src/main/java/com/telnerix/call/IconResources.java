/*
 * Seven int constants with consecutive values from 2131689473 to 2131689479 in declaration order;
 * the fields are static but not final, so any code can reassign them.
 */
package com.telnerix.call;

public abstract class IconResources {
    public static int ic_launcher = 2131689473;
    public static int ic_launcher_round = 2131689474;
    public static int ic_state_check = 2131689475;
    public static int ic_xinshou = 2131689476;
    public static int icon_feedback = 2131689477;
    public static int icon_music = 2131689478;
    public static int icon_quanxian = 2131689479;
}
