package com.telnerix.call

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.telnerix.call.net.initNet
import com.telnerix.call.utils.MMKVUtil
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope

/**
 * The application: everything that reaches the app globally (AccessibilityState, appContext,
 * appScope) is set here before any component starts.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    override fun onCreate() {
        super.onCreate()
        AccessibilityState.innerApp = this
        MMKVUtil.init(this)
        Utils.init(this)
        initNet(getString(R.string.api_host))
    }
}

val app: App get() = AccessibilityState.innerApp
val appContext: Context get() = AccessibilityState.app
val appScope: CoroutineScope get() = AccessibilityState.scope
