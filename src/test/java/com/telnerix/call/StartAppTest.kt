package com.telnerix.call

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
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
        val texts = screenTexts()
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
        clickOn("确定")
        settle()
        assertTrue(activity.isFinishing)
    }
}
