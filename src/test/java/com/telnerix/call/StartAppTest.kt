package com.telnerix.call

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The host's part of the start command (README): starts the backend stand-in where the app's
 * api_host setting points, launches the launcher activity of the manifest the way Android does
 * (the App first), lets it settle, prints the text on screen and writes target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @After
    fun stop() = Backend.stop()

    /** Every window on screen: the activity's and the dialogs' over it. */
    private fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun texts(view: View, out: MutableList<String>) {
        if (view is ViewRootForTest) {
            fun walk(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                node.children.forEach(::walk)
            }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is TextView) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    private fun clickText(view: View, text: String) {
        if (view is ViewGroup) for (i in 0 until view.childCount) clickText(view.getChildAt(i), text)
        if (view !is ViewRootForTest) return
        fun walk(node: SemanticsNode): Boolean =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
                generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()
            } else node.children.any(::walk)
        walk(view.semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun start() {
        val port = Backend.start(8080)
        val app = AccessibilityState.app
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        settle()

        val windows = rootViews()
        val texts = mutableListOf<String>()
        windows.forEach { texts(it, texts) }
        println("Backend stand-in on port $port; ${activityClass.simpleName} shows:")
        texts.forEach { println("  $it") }

        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        windows.filter { it !== decor && it.width > 0 }.forEach {
            canvas.save()
            canvas.translate((decor.width - it.width) / 2f, (decor.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        val png = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")

        // The build is older than 360 days: the update dialog is up, and its button closes the app.
        assertTrue(texts.any { it.startsWith("需要更新当前版本") })
        windows.forEach { clickText(it, "确定") }
        settle()
        assertTrue(activity.isFinishing)
    }
}
