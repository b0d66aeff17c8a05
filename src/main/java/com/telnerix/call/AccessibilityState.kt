/*
 * Holds process-wide access to the Application, three lazily built coroutine scopes and the
 * accessibility-enabled state. AccessibilityObserver writes the raw state into enabledStateFlow
 * through enabledStateLazy. enabledFlow republishes that value only after it has stayed unchanged
 * for one second, and it skips repeats. Because enabledFlow is started with stateIn on scope when
 * the object initializes, the Main scope is created on first access to the object.
 */
package com.telnerix.call

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import com.telnerix.call.service.a11yServiceName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

// 全局单例，管理无障碍状态
@SuppressLint("UnsafeOptInUsageError")
object AccessibilityState {
    /**
     * This must be set before app or isAccessibilityEnabled() is used, or the access throws.
     */
    lateinit var innerApp: App
    val app: Application get() = innerApp
    val base: Context get() = innerApp.baseContext

    // 协程作用域
    val scopeLazy =
        lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }
    val ioScopeLazy =
        lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }
    val dispatcherLazy =
        lazy { CoroutineScope(Dispatchers.Default + SupervisorJob()) }
    val scope get() = scopeLazy.value

    // 基础状态流
    private val enabledStateFlow = MutableStateFlow(false)

    // 延迟状态流（1秒防抖）
    @OptIn(FlowPreview::class)
    val enabledFlow: StateFlow<Boolean> = enabledStateFlow
        .debounce(1000)
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.Eagerly, false)

    // 可观察的活动状态
    val enabledStateLazy = lazy { enabledStateFlow }

    // 管理observer状态的StateFlow
    val pendingStateFlow = MutableStateFlow(false)

    // 统一的StateFlow用于observer状态管理
    val sharedStateFlow = pendingStateFlow
    // 配置参数
    const val timeoutMillis = 40000L

    // Set while the user touches a list; a list jumps to new items only when this is false.
    val isUserInteracting = MutableStateFlow(false)
    const val interactionResetDelayMs = 5000L

    // 检查无障碍是否开启
    fun isAccessibilityEnabled(): Boolean {
        // Any exception while reading the setting is treated as a missing value, so the method
        // then returns false.
        val accessibilityEnabled = try {
            Settings.Secure.getString(
                app.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
        } catch (e: Exception) {
            null
        }
        if (!accessibilityEnabled.isNullOrEmpty()) {
            // The setting is a colon-separated list of service component names; for "a/.X:b/.Y"
            // the splitter yields "a/.X" and then "b/.Y".
            val colonSplitter = TextUtils.SimpleStringSplitter(':').apply {
                setString(accessibilityEnabled)
            }
            while (colonSplitter.hasNext()) {
                val componentName = colonSplitter.next()
                // This is a substring match, so any entry that contains a11yServiceName counts,
                // and the first such entry returns true.
                if (componentName.contains(a11yServiceName)) {
                    return true
                }
            }
        }
        return false
    }
}
