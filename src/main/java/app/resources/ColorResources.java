/*
 * Maps color resource names to integer ids as public static fields of an abstract class, which
 * cannot itself be instantiated. The fields are not final, so any code can reassign them at
 * runtime and every reader then sees the new value. Values rise with declaration order but are not
 * consecutive throughout.
 */
package app.resources;

public abstract class ColorResources {
	/**
	 * Entries prefixed abc_ come first, mostly as _dark and _light pairs whose ids differ by one,
	 * for example 2131099648 and 2131099649.
	 */
	public static int abc_background_cache_hint_selector_material_dark = 2131099648;
	public static int abc_background_cache_hint_selector_material_light = 2131099649;
	public static int abc_btn_colored_borderless_text_material = 2131099650;
	public static int abc_btn_colored_text_material = 2131099651;
	public static int abc_color_highlight_material = 2131099652;
	public static int abc_hint_foreground_material_dark = 2131099655;
	public static int abc_hint_foreground_material_light = 2131099656;
	public static int abc_primary_text_disable_only_material_dark = 2131099657;
	public static int abc_primary_text_disable_only_material_light = 2131099658;
	public static int abc_primary_text_material_dark = 2131099659;
	public static int abc_primary_text_material_light = 2131099660;
	public static int abc_search_url_text = 2131099661;
	public static int abc_search_url_text_normal = 2131099662;
	public static int abc_search_url_text_pressed = 2131099663;
	public static int abc_search_url_text_selected = 2131099664;
	public static int abc_secondary_text_material_dark = 2131099665;
	public static int abc_secondary_text_material_light = 2131099666;
	/**
	 * The abc_tint_ ids run consecutively, six entries from 2131099667 to 2131099672.
	 */
	public static int abc_tint_btn_checkable = 2131099667;
	public static int abc_tint_default = 2131099668;
	public static int abc_tint_edittext = 2131099669;
	public static int abc_tint_seek_thumb = 2131099670;
	public static int abc_tint_spinner = 2131099671;
	public static int abc_tint_switch_track = 2131099672;
	/**
	 * Unprefixed theme colors follow, again mostly paired by _dark and _light suffix with adjacent
	 * ids.
	 */
	public static int accent_material_dark = 2131099673;
	public static int accent_material_light = 2131099674;
	public static int androidx_core_ripple_material_light = 2131099675;
	public static int androidx_core_secondary_text_default_material_light = 2131099676;
	public static int background_floating_material_dark = 2131099678;
	public static int background_floating_material_light = 2131099679;
	public static int background_material_dark = 2131099680;
	public static int background_material_light = 2131099681;
	public static int bright_foreground_disabled_material_dark = 2131099684;
	public static int bright_foreground_disabled_material_light = 2131099685;
	public static int bright_foreground_inverse_material_dark = 2131099686;
	public static int bright_foreground_inverse_material_light = 2131099687;
	public static int bright_foreground_material_dark = 2131099688;
	public static int bright_foreground_material_light = 2131099689;
	public static int button_material_dark = 2131099690;
	public static int button_material_light = 2131099691;
	public static int dim_foreground_disabled_material_dark = 2131099766;
	public static int dim_foreground_disabled_material_light = 2131099767;
	public static int dim_foreground_material_dark = 2131099768;
	public static int dim_foreground_material_light = 2131099769;
	public static int error_color_material_dark = 2131099770;
	public static int error_color_material_light = 2131099771;
	public static int foreground_material_dark = 2131099773;
	public static int foreground_material_light = 2131099774;
	public static int highlighted_text_material_dark = 2131099781;
	public static int highlighted_text_material_light = 2131099782;
	/**
	 * Material palette entries are named by hue and shade rather than by dark or light variant.
	 */
	public static int material_blue_grey_800 = 2131100198;
	public static int material_blue_grey_900 = 2131100199;
	public static int material_blue_grey_950 = 2131100200;
	public static int material_deep_teal_200 = 2131100202;
	public static int material_deep_teal_500 = 2131100203;
	/**
	 * The grey ids follow name order as text, not shade order, so grey_50 (2131100272) sits
	 * between grey_300 and grey_600.
	 */
	public static int material_grey_100 = 2131100270;
	public static int material_grey_300 = 2131100271;
	public static int material_grey_50 = 2131100272;
	public static int material_grey_600 = 2131100273;
	public static int material_grey_800 = 2131100274;
	public static int material_grey_850 = 2131100275;
	public static int material_grey_900 = 2131100276;
	/**
	 * Two notification colors follow, then more dark and light pairs up to the tooltip
	 * backgrounds.
	 */
	public static int notification_action_color_filter = 2131100409;
	public static int notification_icon_bg_color = 2131100410;
	public static int primary_dark_material_dark = 2131100411;
	public static int primary_dark_material_light = 2131100412;
	public static int primary_material_dark = 2131100413;
	public static int primary_material_light = 2131100414;
	public static int primary_text_default_material_dark = 2131100415;
	public static int primary_text_default_material_light = 2131100416;
	public static int primary_text_disabled_material_dark = 2131100417;
	public static int primary_text_disabled_material_light = 2131100418;
	public static int ripple_material_dark = 2131100423;
	public static int ripple_material_light = 2131100424;
	public static int secondary_text_default_material_dark = 2131100425;
	public static int secondary_text_default_material_light = 2131100426;
	public static int secondary_text_disabled_material_dark = 2131100427;
	public static int secondary_text_disabled_material_light = 2131100428;
	public static int switch_thumb_disabled_material_dark = 2131100430;
	public static int switch_thumb_disabled_material_light = 2131100431;
	public static int switch_thumb_material_dark = 2131100432;
	public static int switch_thumb_material_light = 2131100433;
	public static int switch_thumb_normal_material_dark = 2131100434;
	public static int switch_thumb_normal_material_light = 2131100435;
	public static int tooltip_background_dark = 2131100442;
	public static int tooltip_background_light = 2131100443;
	/**
	 * The viewfinder_ ids run consecutively, six entries from 2131100447 to 2131100452.
	 */
	public static int viewfinder_corner = 2131100447;
	public static int viewfinder_frame = 2131100448;
	public static int viewfinder_laser = 2131100449;
	public static int viewfinder_mask = 2131100450;
	public static int viewfinder_point = 2131100451;
	public static int viewfinder_text_color = 2131100452;
	/**
	 * The zxl_capture_ pair closes the list with consecutive ids 2131100454 and 2131100455.
	 */
	public static int zxl_capture_navigation_bar_color = 2131100454;
	public static int zxl_capture_status_bar_color = 2131100455;
}
