package com.telnerix.call.ui.`fun`.appnotify

import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.telnerix.call.appContext

/**
 * An installed app as the pickers and group cards show it.
 */
data class AppInfo(
    val packageName: String,
    val appName: String,
) {
    /** A system app, or the home screen (launcher) app. */
    fun isSystemOrLauncher(): Boolean {
        val home = appContext.packageManager.resolveActivity(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0
        )?.activityInfo?.packageName
        return AppUtils.isAppSystem(packageName) || home == packageName
    }
}

/**
 * One time range of a group card: "HH:mm-HH:mm" and its days ("每天", "周一至周五", ...).
 */
data class TimeRangeUiModel(
    val timeText: String,
    val daysText: String,
)
