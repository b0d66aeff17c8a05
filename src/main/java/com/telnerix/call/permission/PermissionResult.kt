/*
 * Outcome of a permission request: granted, or denied with a doNotAskAgain flag.
 */
package com.telnerix.call.permission

sealed class PermissionResult {
    data object Granted : PermissionResult()
    data class Denied(val doNotAskAgain: Boolean) : PermissionResult()
}
