package com.telnerix.call.ext

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * 获取系统 Launcher 包名
 * @return Launcher 包名，未找到时返回空字符串
 */
fun Context.getLauncherPackageName(): String {
    // 创建 Intent 指向默认的主屏幕组件
    val intent = Intent(Intent.ACTION_MAIN).apply {
        // ACTION_MAIN plus CATEGORY_HOME resolves to the home screen app; if nothing resolves, an
        // empty string is returned instead of null.
        addCategory(Intent.CATEGORY_HOME)
    }

    // 使用 PackageManager 查询匹配的 Activity
    val resolveActivity = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)

    // 提取 Launcher 包名
    return resolveActivity?.activityInfo?.packageName ?: ""
}
