package com.telnerix.call.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.telnerix.call.theme.ZxCallTheme
import org.robolectric.shadows.ShadowLooper

/**
 * Runs frames and the main looper until [condition] holds: the app's network replies come back on
 * the main looper, which only runs when the test idles it. [condition] must not look up nodes while
 * a spinner turns (a node look-up waits for Compose to be idle); wait on the app's state instead.
 */
fun ComposeTestRule.waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        mainClock.advanceTimeByFrame()
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
}

fun ComposeTestRule.waitForText(text: String) = waitFor { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

/** Replaces the activity's screen (behind its build-age dialog) with [content] in the app theme. */
fun <A : ComponentActivity> AndroidComposeTestRule<*, A>.show(content: @Composable () -> Unit) {
    runOnUiThread { activity.setContent { ZxCallTheme(content) } }
    waitForIdle()
}
