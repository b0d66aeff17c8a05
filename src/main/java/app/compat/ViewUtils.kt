/*
 * An abstract callback set for dragging child views, where subclasses decide capture and clamp
 * positions, and drag ranges and edge hooks default to zero or no-op, with a companion of static
 * helpers. setSurroundingText writes text and selection bounds into EditorInfo extras.
 * updateSurroundingText hands off to VersionCompat on API 30 and above; on older releases it
 * validates the selection, withholds text for some input types, and trims longer text to at most
 * 2048 chars around the selection before calling setSurroundingText. Other helpers look up camera
 * ids and views, name resources, report caller locations, set system bar light mode per API level,
 * and build vector icons once into mutable static fields.
 */
package app.compat

import android.app.Application
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.w_2
import androidx.camera.core.impl.I_2
import androidx.compose.ui.graphics.Y_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.graphics.vector.f_2
import androidx.compose.ui.node.k_2
import com.telnerix.call.App
import com.zy.devicelibrary.broadcast.BatteryBroadcastReceiver
import platform.VersionCompat
import vectors.PathFactory

abstract class ViewUtils {

    abstract fun tryCaptureView(child: View, pointerId: Int): Boolean

    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

    abstract fun clampViewPositionVertical(child: View, top: Int): Int

    /**
     * Both drag ranges default to 0 and the edge and capture hooks do nothing, so a subclass
     * overrides only the callbacks it uses.
     */
    open fun getViewHorizontalDragRange(child: View): Int {
        return 0
    }

    open fun getViewVerticalDragRange(): Int {
        return 0
    }

    open fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {}

    open fun onEdgeLocked() {}

    open fun onViewCaptured(capturedChild: View, activePointerId: Int) {}

    abstract fun getChildAt(index: Int):  View?

    abstract fun isPointerSupported(): Boolean

    abstract  fun onViewDragStateChanged(state: Int)

    abstract  fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract  fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

    companion object {
        @JvmField
        var cachedFilledIcon: f_2? = null

        @JvmField
        var errorOutlineIcon: f_2? = null

        @JvmField
        var shareIcon: f_2? = null

        @JvmField
        var app: App? = null

        @JvmField
        var batteryReceiver:  BatteryBroadcastReceiver? = null

        @JvmStatic
        fun setSurroundingText(info: EditorInfo, text: CharSequence?, selStart: Int, selEnd: Int) {
            // Existing extras are kept and only these three keys are overwritten.
            if (info.extras == null) {
                info.extras = Bundle()
            }
            var bundleText: SpannableStringBuilder? = null
            if (text != null) {
                // A new SpannableStringBuilder copies the text, so later edits to the caller's
                // CharSequence do not change what is stored. Null text stores null under the text
                // key.
                bundleText = SpannableStringBuilder(text)
            }
            info.extras!!.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", bundleText
            )
            // The start goes under the HEAD key and the end under the END key; callers pass (null,
            // 0, 0) to clear the surrounding text.
            info.extras!!.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart)
            info.extras!!.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd)
        }

        // Returns null unless both "0" and "1" are in cameraIdList. The LENS_FACING value comes
        // from the characteristics of the camera with the other id: a request of 1 reads camera
        // "0" and returns "1" only if that value is 1, and a request of 0 reads camera "1" and
        // returns "0" only if that value is 0. Any other request returns null.
        @JvmStatic
        @Throws(CameraAccessExceptionCompat::class)
        fun findCameraIdByLensFacing(cameraProvider:  w_2, lensFacing: Int?, cameraIdList: List<String>): String? { // 支持 null

            // 明确处理 null
            if (lensFacing == null) {
                return null
            }

            if (!cameraIdList.contains("0") || !cameraIdList.contains("1")) {
                return null
            }

            if (lensFacing == 1) {
                // 查询 "0" 的朝向
                val characteristics = cameraProvider.b("0")
                // The cast to Int throws if the characteristic is absent.
                val facingValue = characteristics.a(
                    CameraCharacteristics.LENS_FACING
                ) as Int

                return if (facingValue == 1) "1" else null

            } else if (lensFacing == 0) {

                // 查询 "1" 的朝向
                val characteristics = cameraProvider.b("1")
                val facingValue = characteristics.a(
                    CameraCharacteristics.LENS_FACING
                ) as Int

                return if (facingValue == 0) "0" else null
            }
            return null
        }

        @JvmStatic
        fun findViewByIdRecursive(root: View?, id: Int): View? {
            // The root itself is never checked, and a root that is not a ViewGroup gives null.
            // Each direct child is searched in order with findViewById, which covers that child
            // and its whole subtree, so the first match in child order wins.
            if (root !is ViewGroup) return null
            for (i in 0 until root.childCount) {
                val view = root.getChildAt(i).findViewById<View>(id)
                if (view != null) return view
            }
            return null
        }

        @JvmStatic
        fun getApplication(): Application? {
            // Throws while app is unset, so a call that returns never returns null despite the
            // nullable type.
            if (app == null) throw NullPointerException("reflect failed.")
            return app
        }

        @JvmStatic
        fun getErrorOutlineIcon(): f_2 {
            // Built once, then reused from errorOutlineIcon.
            errorOutlineIcon?.let { return it }

            val builder = e_2("Filled.ErrorOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Y_2(androidx.compose.ui.graphics.w_2.b)
            val path = I_2(5)
            path.l(11.0f, 15.0f)
            path.i(2.0f)
            path.q(2.0f)
            path.i(-2.0f)
            path.c()
            path.l(11.0f, 7.0f)
            path.i(2.0f)
            path.q(6.0f)
            path.i(-2.0f)
            path.c()
            path.l(11.99f, 2.0f)
            path.e(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.n(4.47f, 10.0f, 9.99f, 10.0f)
            path.e(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
            path.m(17.52f, 2.0f, 11.99f, 2.0f)
            path.c()
            path.l(12.0f, 20.0f)
            path.f(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
            path.n(3.58f, -8.0f, 8.0f, -8.0f)
            path.n(8.0f, 3.58f, 8.0f, 8.0f)
            path.n(-3.58f, 8.0f, -8.0f, 8.0f)
            path.c()
            e_2.a(builder, path.a, fill)
            val icon = builder.b()

            this.errorOutlineIcon = icon

            return icon
        }

        fun getCallerLocationWithMethod(): String {
            // Index 0 is this method's own frame, so index 1 is the caller; e.g. a call from
            // onCreate in Main.kt gives ".(Main.kt:42) onCreate()".
            val element = Throwable().stackTrace[1]
            return ".(${element.fileName}:${element.lineNumber}) ${element.methodName}()"
        }

        fun getCallerLocation(): String {
            val element = Throwable().stackTrace[1]
            return ".(${element.fileName}:${element.lineNumber})"
        }

        @JvmStatic
        fun getResourceName(context: Context, resId: Int): String {
            return try {
                // -1 yields "UNKNOWN" without a lookup. An id with no resource entry throws inside
                // the lookup and yields "?" followed by the id, e.g. "?123".
                if (resId != -1) context.resources.getResourceEntryName(resId) else "UNKNOWN"
            } catch (e: Exception) {
                "?$resId"
            }
        }

        // 返回 View id 对应的资源名，失败时返回 "UNKNOWN"
        @JvmStatic
        fun getViewResourceName(v: View): String {
            return try {
                // A view without an id has id -1, so the lookup throws and the result is
                // "UNKNOWN".
                v.context.resources.getResourceEntryName(v.id)
            } catch (e: Exception) {
                "UNKNOWN"
            }
        }

        @JvmStatic
        fun getShareIcon(): f_2 {
            // Built once, then reused from shareIcon. Unlike the other icons, its path starts from
            // PathFactory.newPathAt(18, 16.08).
            shareIcon?.let { return it }

            val builder = e_2("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Y_2(androidx.compose.ui.graphics.w_2.b)
            val path = PathFactory.newPathAt(18.0f, 16.08f)
            path.f(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
            path.j(8.91f, 12.7f)
            path.f(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
            path.n(-0.04f, -0.47f, -0.09f, -0.7f)
            path.k(7.05f, -4.11f)
            path.f(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
            path.f(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
            path.n(-1.34f, -3.0f, -3.0f, -3.0f)
            path.n(-3.0f, 1.34f, -3.0f, 3.0f)
            path.f(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
            path.j(8.04f, 9.81f)
            path.e(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
            path.f(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
            path.n(1.34f, 3.0f, 3.0f, 3.0f)
            path.f(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
            path.k(7.12f, 4.16f)
            path.f(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
            path.f(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
            path.f(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
            path.n(-1.31f, -2.92f, -2.92f, -2.92f)
            path.c()
            e_2.a(builder, path.a, fill)
            val icon = builder.b()

            this.shareIcon = icon

            return icon
        }

        @JvmStatic
        fun chainCause(target: Exception, cause: Exception) {
            // Throwable.initCause throws IllegalStateException if target already has a cause, and
            // IllegalArgumentException if cause is target itself.
            target.initCause(cause)
        }

        @JvmStatic
        fun requestRemeasure(modifierNode: androidx.compose.ui.node.w_2) {
            k_2.f(modifierNode).B()
        }

        @JvmStatic
        fun setSystemBarsLightMode(window: Window, isLight: Boolean) {
            // API 35 and API 30 to 34 each have their own VersionCompat path; only releases below
            // 30 change the decor view flags directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                VersionCompat.updateWindowApi35(window, isLight)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                VersionCompat.updateWindowApi30(window, isLight)
            } else {
                // < API 30
                var flags = window.decorView.systemUiVisibility
                // LIGHT_STATUS_BAR | LIGHT_NAVIGATION_BAR
                val mask = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                // Light mode sets the two light bar flags and dark mode clears them. All other
                // systemUiVisibility bits are kept.
                flags = if (isLight) {
                    // E.g. flags 0x0 with isLight true become 0x2010, and with isLight false
                    // 0x2010 goes back to 0x0.
                    flags or mask
                } else {
                    flags and mask.inv()
                }
                window.decorView.systemUiVisibility = flags
            }
        }

        @JvmStatic
        fun updateSurroundingText(outAttrs: EditorInfo, text: CharSequence) {
            // On API 30 and above VersionCompat does all the work; the branch below runs only on
            // older releases.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                VersionCompat.setSurroundingTextApi30(outAttrs, text)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    VersionCompat.setSurroundingTextApi30(outAttrs, text)
                } else {
                    // Selection bounds are swapped when reversed, so the later checks can assume
                    // start <= end.
                    var selectionStart = outAttrs.initialSelStart
                    var selectionEnd = outAttrs.initialSelEnd
                    if (selectionStart > selectionEnd) {
                        val tmp = selectionStart
                        selectionStart = selectionEnd
                        selectionEnd = tmp
                        // swap
                    }
                    val textLength = text.length
                    // A selection outside the text clears the surrounding text instead of sending
                    // bounds that do not fit.
                    if (selectionStart < 0 || selectionEnd > textLength) {
                        setSurroundingText(outAttrs, null, 0, 0)
                        return
                    }
                    // 密码类输入（文本密码、网页密码、数字密码）不传递周围文本
                    val variation = outAttrs.inputType and 0xfff
                    if (variation == 129 || variation == 225 || variation == 18) {
                        setSurroundingText(outAttrs, null, 0, 0)
                        return
                    }
                    // Text of up to 2048 chars goes through whole with its original selection.
                    if (textLength <= 2048) {
                        setSurroundingText(outAttrs, text, selectionStart, selectionEnd)
                        return
                    }
                    // Longer text is cut to a 2048-char window: the selection, up to 80 percent of
                    // the remaining budget before it, and the rest after it.
                    val selectionLength = selectionEnd - selectionStart
                    var newSelectionLength = selectionLength
                    if (newSelectionLength > 1024) {
                        // Selection is too large to pass along; drop it from the text.
                        newSelectionLength = 0
                    }
                    // Budget balancing between text before and after the selection.
                    val textLengthAfter = text.length - selectionEnd
                    val expectedTextLength = 2048 - newSelectionLength
                    // E.g. 5000 chars with selection 3000..3010: the budget is 2038, the text
                    // before is capped at 1630, and the text after gets min(1990, 408) = 408, so
                    // the window is 1370..3418 with selection 1630..1640.
                    var partialLengthAfter = Math.min(
                        textLengthAfter,
                        expectedTextLength - Math.min(selectionStart, (expectedTextLength * 0.8).toInt())
                    )
                    // newCursorPos is how many chars before the selection are kept; startIndex is
                    // where the kept text begins in the original.
                    var newCursorPos = Math.min(selectionStart, expectedTextLength - partialLengthAfter)
                    var startIndex = selectionStart - newCursorPos
                    // Don't cut surrogate pairs at either edge.
                    if (Character.isLowSurrogate(text[startIndex])) {
                        startIndex++
                        newCursorPos--
                    }
                    if (Character.isHighSurrogate(text[selectionEnd + partialLengthAfter - 1])) {
                        partialLengthAfter--
                    }
                    // When the selection was dropped, newSelectionLength is 0 and the new
                    // selection collapses to a cursor at newCursorPos.
                    val newSelectionEnd = newCursorPos + newSelectionLength
                    val newTextLength = newSelectionEnd + partialLengthAfter

                    val newText: CharSequence?
                    if (newSelectionLength != selectionLength) {
                        newText =
                            TextUtils.concat(
                                text.subSequence(
                                    startIndex, startIndex + newCursorPos
                                ), text.subSequence(
                                    selectionEnd, partialLengthAfter + selectionEnd
                                )
                            )
                    } else {
                        newText = text.subSequence(
                            startIndex, newTextLength + startIndex
                        )
                    }
                    // The selection offsets are relative to newText, not to the original text.
                    setSurroundingText(
                        outAttrs, newText, newCursorPos, newSelectionEnd
                    )
                }
            }
        }
    }
}
