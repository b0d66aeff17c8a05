/*
 * Renders the top bar back button, with a click handler built by AppNavigationSupplier from
 * navController and 0.
 */
package com.telnerix.call.ui.`fun`.appnotify

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.telnerix.call.ui.`fun`.appnotify.`ComposableSingletons$AppGroupConfigScreenKt` as Labels

/**
 * 应用分组配置页 TopBar 左侧返回按钮。
 *
 * 点击回调以 navController 为键缓存。
 */
internal class AppGroupConfigNavIcon(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        // Keyed on navController, so the handler survives recompositions and is rebuilt only for a
        // new controller instance.
        val onClick: () -> Unit = remember(navController) {
            AppNavigationSupplier(navController, 0)
        }
        IconButton(
            onClick = onClick,
            content = Labels.backIcon,
        )
    }
}
