/*
 * Builds a click handler that stores the given commission in the shared dialog state only when it
 * is invoked.
 */
package com.telnerix.call.ui.invite

import androidx.compose.runtime.MutableState
import com.telnerix.call.model.UserCommission

internal fun SubUserDialogOpener(
    commission: UserCommission,
    showSubUserDialog: MutableState<UserCommission?>
): () -> Unit {
    return {
        showSubUserDialog.value = commission
    }
}
