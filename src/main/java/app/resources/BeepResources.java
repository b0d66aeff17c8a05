/*
 * Holds one static resource id field named zxl_beep.
 */
package app.resources;

public abstract class BeepResources {
	public static int zxl_beep = 2131820545;
}
