/*
 * Gathers the current state of the settings and permissions the app depends on. It reads shared
 * app settings, the notification permission holders, the power manager, the accessibility service
 * flag and the TTS engine count. Each check is independent and returns its value without logging.
 * getAllStates runs them in a fixed order and collects the results into one map keyed by Chinese
 * labels.
 */
package com.telnerix.call.utils

import android.content.Context
import android.os.PowerManager
import com.blankj.utilcode.util.RomUtils
import com.telnerix.call.AccessibilityState
import com.telnerix.call.permission.notificationListenerState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.service.A11yService
import com.telnerix.call.store.SharedStateHolder

/**
 * 运行状态检测工具类
 * 检测各项核心权限/状态，返回检测结果（不输出日志，让调用方决策）
 */
object RunStateChecker {

    /**
     * 1. 总开关
     */
    fun checkMainSwitch(): Boolean {
        val appSettings = SharedStateHolder.state.value
        return appSettings.enableReport
    }

    /**
     * 2. 通知内容权限（拿到通知的详细信息）
     */
    fun checkNotificationPermission(context: Context): Boolean {
        return notificationListenerState.updateAndGet()
    }

    /**
     * 3. 通知栏显示权限
     */
    fun checkNotificationBarPermission(context: Context): Boolean {
        // blankj's RomUtils detects the ROM name and version once and keeps them.
        if (RomUtils.isHuawei()) {
            SharedStateHolder.state.value
        }
        return notificationState.updateAndGet()
    }

    /**
     * 4. 播报到通知栏的应用（白名单）
     */
    fun checkNotificationWhiteList(): Boolean {
        val appSettings = SharedStateHolder.state.value
        return appSettings.reportSettingConfig.whitelist.isNotEmpty()
    }

    /**
     * 5. 忽略电池优化
     */
    fun checkBatteryOptimization(): Boolean {
        // Uses the application held by AccessibilityState rather than a passed context. True means
        // the package is exempt from battery optimizations.
        val pm = AccessibilityState.app.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(AccessibilityState.app.packageName)
    }

    /**
     * 6. 无障碍服务
     */
    fun checkAccessibilityService(context: Context): Boolean {
        return A11yService.isRunning.value
    }

    /**
     * 8. 后台隐藏（不在多任务/全面屏手势的最近任务中显示）
     */
    fun checkBackgroundHide(): Boolean {
        val appSettings = SharedStateHolder.state.value
        return appSettings.excludeFromRecents
    }


    /**
     * 10. 语音引擎
     */
    fun checkTtsEngine(): Int {
        // Returns a count rather than a Boolean, which is why getAllStates declares its values as
        // Any.
        return TTS.instance.getEnginCount()
    }

    fun getInstallDays(): Int {
        // installTime is subtracted from currentTimeMillis, so it is epoch milliseconds. Integer
        // division truncates: 47 hours elapsed is 169,200,000 ms, which becomes 169,200 s, then 47
        // h, then 1 day.
        val elapsed = System.currentTimeMillis() - SharedStateHolder.state.value.installTime
        return (elapsed / 1000 / 3600 / 24).toInt()
    }

    /**
     * 一键检测所有状态，返回Map<状态名, 检测结果>
     * @param context 上下文
     * @return Map<状态名称, 检测结果>
     */
    fun getAllStates(context: Context): Map<String, Any> {
        // mutableMapOf keeps insertion order, so callers that iterate the result see the checks in
        // the order listed here.
        return mutableMapOf(
            "总开关" to checkMainSwitch(),
            "通知内容权限" to checkNotificationPermission(context),
            "通知栏权限" to checkNotificationBarPermission(context),
            "播报白名单" to checkNotificationWhiteList(),
            "忽略电池优化" to checkBatteryOptimization(),
            "无障碍服务" to checkAccessibilityService(context),
            "后台隐藏" to checkBackgroundHide(),

            "语音引擎" to checkTtsEngine()
        )
    }


}
