/*
 * Holds the year picker dialog's constant composable slots: previous-page and next-page arrow
 * icons for paging through years, and cancel and confirm labels.
 */
package com.telnerix.call.ui.components.calendar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import icons.NextArrowIcon
import icons.PreviousArrowIcon

object ComposableSingletonsYearPickerDialogKt {

    /**
     * The content description is what screen readers announce; the icon has no click action of its
     * own.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(imageVector = PreviousArrowIcon.get(), contentDescription = "上一页")
    }

    internal val lambda2: @Composable () -> Unit = {
        Icon(imageVector = NextArrowIcon.get(), contentDescription = "下一页")
    }

    /**
     * The RowScope receiver lets this label fill a Material3 button's content slot.
     */
    internal val lambda3: @Composable RowScope.() -> Unit = {
        Text(text = "取消")
    }

    internal val lambda4: @Composable RowScope.() -> Unit = {
        Text(text = "确定")

    }
}
