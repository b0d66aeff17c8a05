package com.telnerix.call.utils.update

import com.drake.net.Get
import com.telnerix.call.AccessibilityState
import com.telnerix.call.net.API
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable

/** The newest version the backend offers. */
@Serializable
data class AppVersion(
    val versionCode: Long,
    val versionName: String,
    val downloadUrl: String = "",
    val description: String = "",
)

/**
 * The update check's state: the newer version on offer (null when the app is up to date) and the
 * download of its package.
 */
class UpdateStatus {
    val newVersion = MutableStateFlow<AppVersion?>(null)
    val download = MutableStateFlow<LoadStatus<java.io.File>?>(null)
}

/** Asks the backend for the newest version and offers it when it is newer than this one. */
suspend fun checkUpdate(status: UpdateStatus) = coroutineScope {
    val latest = Get<AppVersion>(API.APP_VERSION).await()
    val app = AccessibilityState.app
    val current = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
    status.newVersion.value = latest.takeIf { it.versionCode > current }
}
