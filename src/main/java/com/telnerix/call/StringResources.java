/*
 * Holds 102 int constants whose values rise strictly in declaration order, from 2131886080 for abc
 * to 2131886557 for zhinan_url. The values aren't contiguous: from abc to about the value jumps by
 * 28, and from less_than_one_minute at 2131886291 to mm_dd at 2131886386 it jumps by 95. So no
 * constant can be worked out from another by a fixed offset. Every field is public static but not
 * final, so any code can reassign one and later readers see the changed value. The class is
 * abstract, so it can't be instantiated, though it declares no abstract methods.
 */
package com.telnerix.call;

public abstract class StringResources {
    /**
     * Because these fields aren't compile-time constants, a read isn't inlined into callers; each
     * use reads the field's current value at run time.
     */
    public static int abc = 2131886080;
    public static int about = 2131886108;
    public static int add_contact = 2131886109;
    public static int add_qq_group = 2131886110;
    public static int app_name = 2131886139;
    public static int audio_conflict = 2131886141;
    public static int audio_type = 2131886142;
    public static int avatar = 2131886143;
    public static int back = 2131886144;
    public static int beian = 2131886145;
    public static int beian_url = 2131886146;
    public static int black_tips = 2131886149;
    public static int change_engin = 2131886163;
    public static int close_dial = 2131886233;
    public static int close_report = 2131886235;
    public static int close_report_tips = 2131886236;
    public static int collect = 2131886238;
    public static int current_week_lab = 2131886240;
    public static int date = 2131886241;
    public static int delete = 2131886245;
    public static int delete_contact = 2131886246;
    public static int delete_sms = 2131886247;
    public static int dial = 2131886248;
    public static int dialog_delete_msg = 2131886249;
    public static int dialog_delete_title = 2131886250;
    public static int display = 2131886251;
    public static int edit = 2131886253;
    public static int enforce_mode_des = 2131886254;
    public static int feedback = 2131886262;
    /**
     * Fields whose names end in _url, such as feedback_url, hold an int like every other field
     * here, not text.
     */
    public static int feedback_url = 2131886263;
    public static int good_comment = 2131886277;
    public static int has_copy = 2131886278;
    public static int has_open = 2131886279;
    public static int help = 2131886280;
    public static int hh_mm = 2131886281;
    public static int home_fun = 2131886283;
    public static int income_type = 2131886286;
    public static int input_invite_code_tips = 2131886288;
    public static int keep_live_url = 2131886290;
    public static int less_than_one_minute = 2131886291;
    public static int mm_dd = 2131886386;
    public static int mm_dd_hh_mm = 2131886387;
    public static int my_wx = 2131886450;
    public static int name = 2131886451;
    public static int no_voice_engin = 2131886467;
    public static int notify_tips = 2131886469;
    public static int of_calllog = 2131886470;
    public static int open_a11 = 2131886471;
    public static int permession_contact = 2131886477;
    public static int permession_contact_desc = 2131886478;
    public static int permission_tips = 2131886479;
    public static int phone_num = 2131886480;
    public static int pitch = 2131886481;
    public static int private_policy_url = 2131886482;
    public static int private_url = 2131886483;
    /**
     * qqGroupKey and qqNum break the lowercase underscore naming used by the other fields here,
     * but they are plain int fields like the rest.
     */
    public static int qqGroupKey = 2131886484;
    public static int qqNum = 2131886485;
    public static int question_permession = 2131886486;
    public static int question_voice = 2131886487;
    public static int quit = 2131886488;
    public static int replay = 2131886491;
    public static int report_content = 2131886492;
    public static int report_error = 2131886493;
    public static int report_filter = 2131886494;
    public static int report_num_click = 2131886495;
    public static int report_num_click_contact = 2131886496;
    public static int report_num_input = 2131886497;
    public static int request_all_des = 2131886498;
    /**
     * request_all_des is 2131886498 and this field is 2131886500, so 2131886499 is skipped; gaps
     * like this appear throughout while the order stays ascending.
     */
    public static int request_permession_a11 = 2131886500;
    public static int request_permession_title = 2131886501;
    public static int send_sms = 2131886508;
    public static int setting = 2131886509;
    public static int setting_sound = 2131886510;
    public static int show_report_button = 2131886511;
    public static int show_report_button_tips = 2131886512;
    public static int skip_url = 2131886515;
    public static int skip_url_tips = 2131886516;
    public static int sms_send = 2131886517;
    public static int sound_setting = 2131886518;
    public static int speed = 2131886519;
    public static int tab_call_log = 2131886526;
    public static int tab_contacts = 2131886527;
    public static int tab_sms = 2131886528;
    public static int test_sound = 2131886530;
    public static int test_voice = 2131886531;
    public static int the_web = 2131886532;
    public static int title_home = 2131886533;
    public static int title_notifications = 2131886534;
    public static int title_tabs = 2131886535;
    public static int update_url = 2131886538;
    public static int user_agreement = 2131886546;
    public static int user_agreement_url = 2131886547;
    public static int version = 2131886548;
    public static int vibrate_input_num = 2131886549;
    public static int volume = 2131886550;
    public static int white_input_tips = 2131886551;
    public static int white_tips = 2131886552;
    public static int wx = 2131886553;
    public static int yestary = 2131886554;
    public static int yymmdd = 2131886555;
    public static int yyyy_mm_dd_hh_mm = 2131886556;
    public static int zhinan_url = 2131886557;
}
