/*
 * Pairs a view with an optional window, building the insets controller helper only when a window
 * exists.
 */
package app.window

import Y0.InsetsControllerHelper
import android.view.View
import android.view.Window

/** [WindowInsetsSource] implementation for [Window]-attached insets. */
internal class WindowInsetsHelper(view: View, val window: Window?) : WindowInsetsSource {

    /**
     * Stays null without a window, so callers must check it.
     */
    val insets = if (window != null) InsetsControllerHelper(view, window) else null
}
