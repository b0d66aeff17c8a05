/*
 * Shows a short toast from any thread by launching on the shared scope and switching to Main,
 * where Toast must be shown. The call returns before the toast appears.
 */
package com.telnerix.call.utils

import android.widget.Toast
import com.telnerix.call.AccessibilityState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun toast(text: CharSequence) {
    AccessibilityState.scope.launch {
        withContext(Dispatchers.Main) {
            Toast.makeText(AccessibilityState.app, text, Toast.LENGTH_SHORT).show()
        }
    }
}
