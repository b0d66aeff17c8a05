package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.s_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.g0_2
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b_2
import androidx.lifecycle.x
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.utils.launchAsFn
import kotlinx.coroutines.CoroutineScope

/**
 * Dropdown menu body with two entries: navigate to the filter screen, and confirm then clear the
 * database.
 */
class ClearDropdownMenuContent(
    private val navController: NavHostController,
    private val mainVm: MainViewModel,
    private val isLocation: Boolean,
    private val expanded: g0_2
) : Function3<s_2, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        dropdownMenuScope: s_2,
        composer: Composer,
        slotIndex: Int
    ) {
        val composerImpl = composer as ComposerImpl
        // Skip the menu content when its inputs are unchanged and the composer allows skipping
        if (slotIndex and 0x11 != 16 || !composerImpl.x()) {
            val filterText = HLLHomeScreenSingletons.`getLambda_6$app_release`()
            composerImpl.Q(-2140957066)
            // The filter callback is rebuilt only when navController changes.
            val navChanged = composerImpl.h(navController)
            var onFilterClick = composerImpl.G()
            val empty = i.a
            if (navChanged || onFilterClick === empty) {
                onFilterClick = { navigateToFilter(navController, expanded) }
                composerImpl.a0(onFilterClick)
            }
            composerImpl.p(false)
            androidx.compose.material3.e_2.b(
                filterText,
                onFilterClick as () -> Unit,
                null,
                HLLHomeScreenSingletons.`getLambda_7$app_release`(),
                null, false, null, null, null,
                composerImpl, 3078, 500
            )
            val clearText = b_2.b(1715446444, ClearLabelContent(isLocation), composerImpl)
            val viewModelScope = x.j(mainVm)
            composerImpl.Q(-2140934583)
            // Keyed on both mainVm and isLocation, because the dialog text and the dialog source
            // depend on them.
            val clearChanged = composerImpl.h(mainVm) or composerImpl.g(isLocation)
            // The confirm-and-clear coroutine is remembered per view model and mode
            var clearAction = composerImpl.G()
            if (clearChanged || clearAction === empty) {
                val action: suspend CoroutineScope.() -> Unit = {
                    ClearConfirmAction(mainVm, isLocation, expanded)(this)
                }
                clearAction = action
                composerImpl.a0(clearAction)
            }
            composerImpl.p(false)
            // The clear entry's click is built by launchAsFn from viewModelScope and the
            // remembered block.
            androidx.compose.material3.e_2.b(
                clearText,
                viewModelScope.launchAsFn(block = clearAction as suspend CoroutineScope.() -> Unit),
                null,
                HLLHomeScreenSingletons.`getLambda_8$app_release`(),
                null, false, null, null, null,
                composerImpl, 3078, 500
            )
        } else {
            composerImpl.K()
        }
    }

    companion object {
        /**
         * Collapses the menu before navigating, so it is not still expanded on return.
         */
        fun navigateToFilter(navController: NavHostController, expanded: g0_2) {
            setDropdownExpanded(expanded, false)
            NavController.l(navController, "HLLFILTER", null, 6)
        }
    }
}
