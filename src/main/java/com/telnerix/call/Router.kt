/*
 * Defines the string keys that name the app's screens as compile-time constants, and all of the
 * values are distinct. String matching is exact and case-sensitive, so mixed-case values such as
 * "APP_USAGE_DETAIL" or "FocusRecordScreen" must be used exactly as written.
 */
package com.telnerix.call

object Router {
    /**
     * 主界面
     */
    const val MAIN = "main"

    const val SMS_LOGIN = "sms_login"
    const val PASSWORD_LOGIN = "password_login"

    /**
     * Several other keys start with "focus", such as "focus_on", "focus_category" and
     * "focus_stats", so a prefix check on this value would also match them.
     */
    const val FOCUS = "focus"
    const val USAGE = "usage"
    const val BACKGROUND_MUSIC = "background_music"

    //白名单 通知
    const val WHITELIST_NOTIFICATIONS = "whitelist_notifications"

    const val APP_USAGE_DETAIL = "APP_USAGE_DETAIL"

    const val ME = "me"
    const val PROFILE = "profile"

    /**
     * about
     */
    const val ABOUT = "about"
    const val PRIVACY = "privacy"

    /**
     * 设置
     */
    const val SETTING = "setting"
    const val NOTIFY_HISTORY = "notify_history"
    const val APP_NOTIFY = "app_notify"
    const val APP_NOTIFY_CONFIG = "app_notify_config"
    const val CHECK_RUN_STATE = "check_run_state"

    //会员
    const val MEMBER_SHIP = "member_ship"
    const val WHITE_LIST_APP_SCREEN = "white_list_app_screen"
    const val QUESTION_PERMISSION = "question_permission"
    const val ADVANCED_SETTING = "advanced_setting"
    const val THEME_SETTING = "theme_setting"
    const val NAV_BAR_SETTING = "nav_bar_setting"
    const val SOUND_SETTING = "sound_setting"

    const val FILTER = "filter"
    const val BATTERY = "battery"
    const val WIFI = "wifi"
    const val BLUETOOTH = "bluetooth"

    const val REPORT_PERIOD = "report_period"

    const val HELP = "help"
    const val REPORT_SETTING = "report_setting"
    const val FOCUS_ON = "focus_on"
    const val FOCUS_RECORD_SCREEN = "FocusRecordScreen"
    const val REPORT_TIME = "report_time"
    /**
     * These values are upper-case and equal to their constant names, unlike most keys here.
     */
    const val HLLFILTER = "HLLFILTER"
    const val HLLMAIN = "HLLMAIN"
    const val INVITE = "INVITE"
    const val FOCUS_SETTING = "FOCUS_SETTING"
    const val FOCUS_CATEGORY = "focus_category"

    // 专注统计
    const val FOCUS_STATS_ROUTE = "focus_stats"

    const val LIMIT_ADD_APP = "limit_add_app"

    const val VIP_PURCHASE = "vip_purchase"

    // 微信登录
    const val WECHAT_LOGIN = "wechat_login"

    /**
     * 来电页面
     */
    const val INCOMING = "incoming"

}
