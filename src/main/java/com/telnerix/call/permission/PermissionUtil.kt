/*
 * Tells whether a given accessibility service, by default a11yServiceName, appears in the system's
 * secure setting that lists enabled accessibility services.
 */
package com.telnerix.call.permission

import android.content.Context
import android.provider.Settings
import com.telnerix.call.service.a11yServiceName

object PermissionUtil {
    fun isAccessibilityServiceEnabled(
        context: Context,
        serviceName: String = a11yServiceName
    ): Boolean {
        // This Int flag is set to 1 on the first match, and the method returns true only when it
        // reaches 1.
        var accessibilityEnabled = 0
        val service = serviceName
        val enabledServicesSetting = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        )
        // A null setting skips the search, so the method returns false.
        if (enabledServicesSetting != null) {
            // Enabled services are stored as one ':'-separated string
            val splitter = enabledServicesSetting.split(":")
            for (i in splitter) {
                // The match ignores case but must cover a whole entry. So "com.x/.Svc" matches
                // "COM.X/.SVC", but it does not match a longer entry that merely contains it.
                if (i.equals(service, ignoreCase = true)) {
                    accessibilityEnabled = 1
                    break
                }
            }
        }
        val accessibilityServiceEnable = accessibilityEnabled == 1
        return accessibilityServiceEnable
    }
}
