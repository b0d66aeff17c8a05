/*
 * Supplies the items of a dropdown menu as a composable function object. One item closes the menu
 * and navigates to the filter route, and the other runs ClearConfirmAction as a coroutine. Both
 * actions get the shared expanded state so each can close the menu, and isLocation picks the
 * wording of the clear item and its dialog.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.hll.`ComposableSingletons$HLLHomeScreenKt` as HLLHomeScreenSingletons
import com.telnerix.call.utils.launchAsFn
import kotlinx.coroutines.CoroutineScope

class ClearDropdownMenuContent(
    private val navController: NavHostController,
    private val mainVm: MainViewModel,
    private val isLocation: Boolean,
    private val expanded: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(dropdownMenuScope: ColumnScope) {
        // Keyed only on navController, so the expanded state is captured from the instance that
        // first built this lambda for that controller.
        val onFilterClick = remember(navController) { { navigateToFilter(navController, expanded) } }
        DropdownMenuItem(
            text = HLLHomeScreenSingletons.whitelistManageText,
            onClick = onFilterClick,
            leadingIcon = HLLHomeScreenSingletons.filterIcon
        )
        // Keyed on both mainVm and isLocation, because the dialog text and the dialog source
        // depend on them. The confirm-and-clear coroutine is remembered per view model and mode
        val clearAction: suspend CoroutineScope.() -> Unit = remember(mainVm, isLocation) {
            { ClearConfirmAction(mainVm, isLocation, expanded)(this) }
        }
        // The click launches clearAction from viewModelScope, so the confirm-and-wipe belongs to
        // the view model's lifetime rather than to this menu's composition.
        DropdownMenuItem(
            text = { ClearLabelContent(isLocation)() },
            onClick = mainVm.viewModelScope.launchAsFn(block = clearAction),
            leadingIcon = HLLHomeScreenSingletons.deleteIcon
        )
    }

    companion object {
        /**
         * Passes false to the expanded state before navigating, so the menu does not stay open
         * behind the filter screen.
         */
        fun navigateToFilter(navController: NavHostController, expanded: MutableState<Boolean>) {
            setDropdownExpanded(expanded, false)
            navController.navigate("HLLFILTER")
        }
    }
}
