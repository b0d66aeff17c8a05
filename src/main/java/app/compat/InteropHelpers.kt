/*
 * Gathers independent top-level helpers that adapt platform and library types for the rest of the
 * program: float bit packing, pager direction, charset conversion over byte streams, theme-derived
 * dialog insets, navigation options, reflective platform lookups and argument slot bookkeeping.
 * Apart from isScrollingForward calling getPageMainSize, the functions do not call one another.
 * Shared state is limited to the mutable global fields at the top and the icon cache, which the
 * icon getter fills on first read. No call order between helpers is required.
 */
package app.compat

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.runtime.u_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.k_2
import androidx.compose.ui.node.s0_2
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import app.resources2.R
import attributevalues.AttributeValue
import bytestream.ByteInput
import bytestream.ByteReading
import bytestream.ByteWriter
import bytestream.Utf8Encoding
import bytestring.ByteArrayWrapper
import changes.ArgumentState
import com.google.android.material.internal.ThemeEnforcement
import com.telnerix.call.App
import descriptors.SerialClassRef
import descriptors.SerialElement
import descriptorwrappers.SerialDelegate
import geometry.PackedOffsets
import io.ktor.server.engine.e_2
import io.ktor.util.AttributeKey
import lifecycle.LifecycleEvent
import lifecycle.attributesOf
import requestaccess.configOf
import support.TextUnitUtil
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.util.Collections
import kotlin.reflect.KClass

@JvmField
var application: App? = null

@JvmField
var cachedVectorA: ImageVector? = null
@JvmField
var cachedVectorC: ImageVector? = null

// Packs the raw bits of two floats into one long, first in the high half
inline fun packFloatPair(first: Float, second: Float): Long {
    val whi = first.toRawBits().toLong() shl 32
    // Masking matters because toLong sign-extends, so for a negative second value such as -1f,
    // whose raw bits have the top bit set, the unmasked long would fill the high half with ones
    // and corrupt the first value.
    val wlo = second.toRawBits().toLong() and 0xffffffffL
    return whi or wlo
}

/**
 * Produces the same layout as packFloatPair, so packFloats(1f, 2f) and packFloatPair(1f, 2f) give
 * equal longs.
 */
inline fun packFloats(first: Float, second: Float): Long {
    val whi = first.toRawBits().toLong() shl 32
    val wlo = second.toRawBits().toLong() and 0xffffffffL
    return whi or wlo
}

// Component of the packed offset along the pager's orientation
fun PagerState.getPageMainSize() = when {
	// Only Horizontal selects X, and every other orientation value falls through to Y.
	j().e == Orientation.Horizontal -> PackedOffsets.getX(n())
	else -> PackedOffsets.getY(n())
}

/**
 * True when the main-axis sign and the reverse flag agree: a positive value with reverse true, or
 * a zero or negative value with reverse false. For example, 5F with reverse false gives false, and
 * zero counts as not positive.
 */
fun PagerState.isScrollingForward(): Boolean {
	val reverse = j().h
	return getPageMainSize() > 0F && reverse || !(getPageMainSize() > 0F) && !reverse
}

fun CharsetEncoder.encodeInto(destination: ByteWriter, input: CharSequence, fromIndex: Int, toIndex: Int) {
	var nextFromIndex = fromIndex
	while (nextFromIndex < toIndex) {
		val bytes = ByteEncoder.encodeChunk(this, input, nextFromIndex, toIndex)
		destination.writeBytes(bytes, 0, bytes.size)
		if (bytes.size < 0) throw java.lang.IllegalStateException("Check failed.")
		nextFromIndex += bytes.size
	}
}

/**
 * The capacity hint comes from the input's buffered size, clamped to Int.MAX_VALUE before
 * conversion so that a large Long size cannot wrap to a negative capacity.
 */
fun CharsetDecoder.decodeToString(input: ByteInput): String = input.buffer().size.coerceAtMost(Int.MAX_VALUE.toLong()).toInt().let { length ->
    StringBuilder(length).apply {
        // For charsets other than UTF-8, the whole remaining input is read into one array (count
        // -1) and decoded in a single pass with the String constructor. UTF-8 input goes through
        // the Utf8Encoding reader instead.
        if (charset() != Charsets.UTF_8) {
            TextUnitUtil.checkInput(input)
            val bytes = ByteReading.readByteArray(input, -1)
            ByteArrayWrapper(bytes)
            append(String(bytes, charset()))
        } else {
            append(Utf8Encoding.readString(input))
        }
    }.toString()
}

/**
 * Follows SerialDelegate wrappers through their original element, recursively, until a
 * SerialClassRef supplies its KClass. Any other element, or a delegate with no original, yields
 * null.
 */
val SerialElement.reifiedClass: KClass<*>?
    get() = if (this is SerialClassRef) this.kClass
    else (this as? SerialDelegate)?.original?.reifiedClass

// Start/top/end/bottom insets of the alert dialog background, swapped for right-to-left layouts
fun getDialogBackgroundInsets(context: Context, defaultStyleAttribute: Int, defaultStyleResource: Int): Rect {
    val array = ThemeEnforcement.obtainStyledAttributes(
        context, null, R.styleable.MaterialAlertDialog, defaultStyleAttribute, defaultStyleResource
    )
    // Each inset falls back to the matching Material dimension resource when the theme leaves that
    // attribute unset.
    var start = array.getDimensionPixelSize(
        R.styleable.MaterialAlertDialog_backgroundInsetStart,
        context.resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start)
    )
    val top = array.getDimensionPixelSize(
        R.styleable.MaterialAlertDialog_backgroundInsetTop,
        context.resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top)
    )
    var end = array.getDimensionPixelSize(
        R.styleable.MaterialAlertDialog_backgroundInsetEnd,
        context.resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end)
    )
    val bottom = array.getDimensionPixelSize(
        R.styleable.MaterialAlertDialog_backgroundInsetBottom,
        context.resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom)
    )
    // Recycling must come after the last read, because the array cannot be read once recycled.
    array.recycle()
    // For example, start 10 and end 24 in a right-to-left layout give Rect(24, top, 10, bottom),
    // so the returned left and right are physical sides rather than start and end.
    if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
        val swap = end
        end = start
        start = swap
    }
    return Rect(start, top, end, bottom)
}

// Cached Filled.KeyboardArrowRight icon
@JvmField
var keyboardArrowRightIcon: ImageVector? = null
/**
 * The icon is built only on the first read, and later reads return the same instance held in
 * keyboardArrowRightIcon.
 */
val `Icon-KeyboardArrowRight`: ImageVector get() {
    if (keyboardArrowRightIcon != null) {
        return keyboardArrowRightIcon!!
    }
    keyboardArrowRightIcon = materialIcon(name = "Filled.KeyboardArrowRight") {
        materialPath {
            moveTo(8.59f, 16.59f)
            lineTo(13.17f, 12.0f)
            lineTo(8.59f, 7.41f)
            lineTo(10.0f,6.0f)
            lineToRelative(6.0f, 6.0f)
            lineToRelative(-6.0f,6.0f)
            lineToRelative(-1.41f, -1.41f)
            close()
        }
    }
    return keyboardArrowRightIcon!!
}

// First attribute of the event whose value is an AttributeValue, else the default
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
inline fun LifecycleEvent.findAttributeValue(): AttributeValue = attributesOf(this).c().keys.toList().firstNotNullOfOrNull { key ->
    attributesOf(this).d(key as AttributeKey<Any>) as? AttributeValue
} ?: AttributeValue.Default

@Suppress("NOTHING_TO_INLINE")
inline fun s0_2.invalidateNodeLayout() {
    k_2.f(this).C()
}

@Suppress("NOTHING_TO_INLINE")
inline fun buildNavOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
   // The caller's block runs on a fresh builder first, so every value copied below reflects its
   // settings.
   val builder = NavOptionsBuilder()
   builder.optionsBuilder()
   // Copy the collected options into the nested options builder
   val fields = builder.a
   fields.a = builder.b
   fields.b = builder.c
   val popUpToRoute = builder.e
   // A popUpToRoute takes priority: c is set to -1 and d keeps the route. Otherwise c takes
   // builder.d and d is cleared, so only one of the two forms reaches the result.
   if (popUpToRoute != null) {
       fields.d = popUpToRoute
       fields.c = -1
       fields.e = builder.f
       fields.f = builder.g
   } else {
       fields.c = builder.d
       fields.d = null
       fields.e = builder.f
       fields.f = builder.g
   }
   val route = fields.d
   return when {
       route != null -> {
           NavOptions(
               fields.a,
               fields.b,
               "android-app://androidx.navigation/".plus(route).hashCode(),
               fields.e,
               fields.f,
               fields.g,
               fields.h,
           ).apply {
               h = route
           }
       }
       else -> {
           NavOptions(
               fields.a,
               fields.b,
               fields.c,
               fields.e,
               fields.f,
               fields.g,
               fields.h,
           )
       }
   }
}

// Platform emoji consistency set read by reflection; empty when missing or not made of int arrays
fun loadEmojiConsistency(): Set<*> {
    // Any Throwable from the reflective lookup, such as a missing class or method, yields the
    // empty set instead of propagating.
    return try {
        val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
            .invoke(null) ?: return Collections.EMPTY_SET
        val set = result as Set<*>
        // A single element that is not an IntArray discards the whole set rather than being
        // filtered out, while an empty platform set is returned as is.
        for (element in set) {
            if (element !is IntArray) return Collections.EMPTY_SET
        }
        set
    } catch (e: Throwable) {
        Collections.EMPTY_SET
    }
}

fun ArgumentState.setIntArgument(index: Int, value: Int) {
    // Each index owns one bit of intMask, so pushing the same index twice is reported through
    // u_2.O. Int shifts use only the low five bits of the count, so indices 0 and 32 share a bit.
    val intBit = 0x1 shl index
    if ((intMask and intBit) != 0) u_2.O("Already pushed argument ${layout().intName(index)}")
    intMask = intMask or intBit
    // Arguments fill the last intCount slots below intBase: with intBase 10, intCount 3 and index
    // 1, the value lands in intArgs[8].
    intArgs[intBase - layout().intCount + index] = value
}

fun ArgumentState.setObjectArgument(index: Int, value: Any?) {
    // Mirrors setIntArgument using objectMask, objectBase and objectCount, so objectBase 4,
    // objectCount 2 and index 0 put the value in objectArgs[2].
    val objBit = 0x1 shl index
    if ((objectMask and objBit) != 0) u_2.O("Already pushed argument ${layout().objectName(index)}")
    objectMask = objectMask or objBit
    objectArgs[objectBase - layout().objectCount + index] = value
}

fun e_2.formatEngineTitle(): String {
        // Any query string is dropped from the path, so a path "/calls?id=7" yields the host name,
        // a dash and "/calls".
        val config = configOf(this)
        return "${config.host.name} - ${config.path.substringBefore('?')}"
    }
