/*
 * Groups unrelated helpers with a few lazily created shared instances: float packing and
 * interpolation math, object summaries, ktor plugin creation and protocol-version parsing,
 * view-model lookup, font-weight adjustment and conversion of editor state to ExtractedText. The
 * three shared-instance getters follow one pattern: check the static field, lock on the class,
 * check again, and create the instance inside the lock. recordVoiceOverIcon builds its vector once
 * and keeps it in recordVoiceOverVector. Both viewModel overloads funnel into getViewModel, which
 * picks a factory and extras and then asks a ViewModelProvider bound to the owner's store.
 */
package app.text

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.ExtractedText
import android.widget.EditText
import androidx.camera.core.impl.I_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.e_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.graphics.Y_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.m_2
import androidx.compose.ui.graphics.vector.q_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.node.i
import androidx.compose.ui.node.k_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.H_2
import androidx.compose.ui.text.input.B_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import io.ktor.http.HttpProtocolVersion
import java.util.ArrayList
import kotlin.reflect.KClass

/**
 * Helper functions for Compose, view models and related utilities.
 */
object ComposeHelpers {
    /**
     * Cache for recordVoiceOverIcon; it stays null until the first call builds the icon, and that
     * same instance is returned afterwards. Because it is a public var, setting it back to null
     * makes the next call build a new icon.
     */
    var recordVoiceOverVector: ImageVector? = null

    /**
     * Packs two floats into a Long, the first in the high 32 bits and the second in the low 32 bits.
     */
    fun packFloats(val1: Float, val2: Float): Long =
        (val2.toRawBits().toLong() and 0xFFFFFFFFL) or (val1.toRawBits().toLong() shl 32)

    fun appendObjectSummary(
        sb: StringBuilder,
        value: Any?
    ) {
        // Appends "null" for a null value; otherwise it appends the simple class name, '{' and the
        // identity hash code in hex, for example "Object{1b6d3586".
        if (value == null) {
            sb.append("null")
            return
        }
        val cls = value.javaClass
        var className = cls.simpleName
        // Anonymous classes have an empty simple name, so the text after the last dot of the full
        // name is used instead, for example "Foo$1" from "app.text.Foo$1".
        if (className.isEmpty()) {
            val fq = cls.name
            val dot = fq.lastIndexOf('.')
            className = if (dot > 0) fq.substring(dot + 1) else fq
        }
        sb.append(className).append('{')
            .append(Integer.toHexString(System.identityHashCode(value)))
    }

    fun colorFromResource(resId: Int, composer: n_2): Long {
        // The Context is read from the composer and passed, together with resId, to l0.a_2.a.a,
        // whose Long result is returned unchanged.
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        return l0.a_2.a.a(context, resId)
    }

    fun createClientPlugin(
        name: String,
        createConfiguration: Function0<*>,
        body: Function1<*, *>
    ): io.ktor.client.plugins.api.c_2 {
        // A thin wrapper that forwards the name, the configuration factory and the plugin body to
        // the c_2 constructor.
        return io.ktor.client.plugins.api.c_2(name, createConfiguration, body)
    }

    /**
     * Reads a composition local from the layout node the given modifier node is attached to.
     */
    fun currentValueOf(node: i, local: q0_2): Any? {
        // The attachment check must run before the node's local map is read; on a detached node,
        // B.i.t gets the message and then a NullPointerException is thrown.
        if (!(node as p_2).a_6.m) {
            B.i.t("Cannot read CompositionLocal because the Modifier node is not currently attached.")
            throw NullPointerException()
        }
        val localMap = k_2.f(node).u as e_2
        return u_2.E(localMap, local)
    }

    fun sharedInstance(): B.a_2 {
        // The unlocked read lets calls that come after creation skip the lock, and the second
        // check inside the lock ensures that a thread which waited does not create a second B.a_2.
        if (B.a_2.b != null) {
            return B.a_2.b
        }
        synchronized(B.a_2::class.java) {
            if (B.a_2.b == null) {
                B.a_2.b = B.a_2(0)
            }
        }
        return B.a_2.b
    }

    /**
     * Approximates the cube root from a bit-level initial guess refined by two Newton steps.
     */
    fun fastCbrt(value: Float): Float {
        val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
        // Each of these two lines is one Newton step for y³ = value, written as y − (y −
        // value/y²)/3, and each step refines the bit-level estimate.
        val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
        return refined - (refined - value / (refined * refined)) * 0.33333334f
    }

    fun <T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        modelClass: KClass<T>,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras
    ): T {
        val provider: ViewModelProvider
        // An explicit factory is used with the caller's extras; otherwise an owner that implements
        // HasDefaultViewModelProviderFactory supplies its own default factory.
        if (factory != null) {
            provider = ViewModelProvider(owner.viewModelStore, factory, extras)
        } else {
            val hasDefaults = owner is HasDefaultViewModelProviderFactory
            if (hasDefaults) {
                provider = ViewModelProvider(
                    owner.viewModelStore,
                    (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory,
                    extras
                )
            } else {
                // This branch is reached only when the owner has no default factory, so the
                // provider uses s1.b_2.a with CreationExtras.Empty, and the caller's extras are
                // not passed on.
                val defaultFactory: ViewModelProvider.Factory = if (hasDefaults) {
                    (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                } else {
                    s1.b_2.a
                }
                val defaultExtras: CreationExtras = if (hasDefaults) {
                    (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                provider = ViewModelProvider(owner.viewModelStore, defaultFactory, defaultExtras)
            }
        }
        // The provider returns the view model already stored in the owner's store for this class,
        // or creates one through the chosen factory.
        return provider.get(modelClass)
    }

    fun recordVoiceOverIcon(): ImageVector {
        val cached = recordVoiceOverVector
        if (cached != null) {
            return cached
        }
        // The icon is named "Filled.RecordVoiceOver" and uses 24 units for both its size and its
        // viewport. Both paths below share the same color w_2.b.
        val builder = androidx.compose.ui.graphics.vector.e_2(
            "Filled.RecordVoiceOver",
            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        )
        val color = w_2.b
        val headFill = Y_2(color)
        val headPath = ArrayList<PathNode>(32)
        headPath.add(m_2(9.0f, 9.0f))
        headPath.add(androidx.compose.ui.graphics.vector.u_2(-4.0f, 0.0f))
        headPath.add(q_2(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f))
        headPath.add(q_2(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f))
        androidx.compose.ui.graphics.vector.e_2.a(builder, headPath, headFill)
        val bodyFill = Y_2(color)
        val pathBuilder: I_2 = A.a_2.g(9.0f, 15.0f)
        pathBuilder.f(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
        pathBuilder.q(2.0f)
        pathBuilder.i(16.0f)
        pathBuilder.q(-2.0f)
        pathBuilder.f(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
        pathBuilder.c()
        pathBuilder.l(16.76f, 5.36f)
        pathBuilder.k(-1.68f, 1.69f)
        pathBuilder.f(0.84f, 1.18f, 0.84f, 2.71f, 0.0f, 3.89f)
        pathBuilder.k(1.68f, 1.69f)
        pathBuilder.f(2.02f, -2.02f, 2.02f, -5.07f, 0.0f, -7.27f)
        pathBuilder.c()
        pathBuilder.l(20.07f, 2.0f)
        pathBuilder.k(-1.63f, 1.63f)
        pathBuilder.f(2.77f, 3.02f, 2.77f, 7.56f, 0.0f, 10.74f)
        pathBuilder.j(20.07f, 16.0f)
        pathBuilder.f(3.9f, -3.89f, 3.91f, -9.95f, 0.0f, -14.0f)
        pathBuilder.c()
        // The second path is taken from pathBuilder.a once every segment above has been added, so
        // the builder calls must stay in this order.
        androidx.compose.ui.graphics.vector.e_2.a(builder, pathBuilder.a, bodyFill)
        val icon: ImageVector = builder.b()
        recordVoiceOverVector = icon
        return icon
    }

    fun sharedVariantInstance(): U0.m_2 {
        // Uses the same check, lock and recheck pattern as sharedInstance, storing U0.m_2(3) in
        // U0.m_2.c.
        if (U0.m_2.c != null) {
            return U0.m_2.c
        }
        synchronized(U0.m_2::class.java) {
            if (U0.m_2.c == null) {
                U0.m_2.c = U0.m_2(3)
            }
        }
        return U0.m_2.c
    }

    fun hasInputType(editText: EditText): Boolean {
        // An inputType of 0 is InputType.TYPE_NULL, so this returns true for any other input type.
        return editText.inputType != 0
    }

    fun lerp(start: Float, stop: Float, fraction: Float): Float {
        // The fraction is not clamped: 0 gives start, 1 gives stop, and values outside that range
        // extrapolate. Example: lerp(10f, 20f, 0.25f) = 5 + 7.5 = 12.5.
        return fraction * stop + (1 - fraction) * start
    }

    fun lerp(start: Int, fraction: Float, stop: Int): Int {
        // In this overload the fraction is the middle argument. The scaled difference is rounded
        // to the nearest integer, so lerp(10, 0.25f, 13) computes 3 × 0.25 = 0.75, which rounds to
        // 1 and gives 11.
        return start + Math.round((stop - start).toDouble() * fraction).toInt()
    }

    fun mainThreadInstance(): B.e_2 {
        // Lazily creates one B.e_2 around a Handler on the main looper, using the same
        // double-checked pattern as the other shared getters.
        if (B.i.a != null) {
            return B.i.a
        }
        synchronized(B.i::class.java) {
            if (B.i.a == null) {
                B.i.a = B.e_2(Handler(Looper.getMainLooper()))
            }
        }
        return B.i.a
    }

    /**
     * Applies the system font weight adjustment to the typeface, or returns null when there is none.
     */
    fun adjustFontWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
        // Int.MAX_VALUE is Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED. A null result means
        // there is no adjustment to apply: the API level is below 31, the adjustment is undefined
        // or 0, or there is no typeface.
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE
            && configuration.fontWeightAdjustment != 0 && typeface != null
        ) {
            val weight = typeface.weight
            // The sum is passed with the bounds 1 and 1000 to androidx.work.y_2.d, and italic
            // style is kept. Example: weight 400 with an adjustment of 300 passes 700.
            return Typeface.create(
                typeface,
                androidx.work.y_2.d(configuration.fontWeightAdjustment + weight, 1, 1000),
                typeface.isItalic
            )
        }
        return null
    }

    fun parseHttpProtocolVersion(value: CharSequence): HttpProtocolVersion {
        // Splitting on both '/' and '.' turns "HTTP/1.1" into ["HTTP", "1", "1"]. Input such as
        // "HTTP/2" yields only two parts and is rejected, and non-numeric version parts make toInt
        // throw NumberFormatException.
        val parts = value.split("/", ".")
        if (parts.size != 3) {
            throw IllegalStateException(
                "Failed to parse HttpProtocolVersion. Expected format: protocol/major.minor, but actual: $value"
            )
        }
        val name = parts[0]
        val major = parts[1].toInt()
        val minor = parts[2].toInt()
        // The three known HTTP versions return shared constants; any other name or number pair
        // gets a new instance.
        if (name == "HTTP" && major == 1 && minor == 0) {
            return HttpProtocolVersion.HTTP_1_0
        }
        if (name == "HTTP" && major == 1 && minor == 1) {
            return HttpProtocolVersion.HTTP_1_1
        }
        if (name == "HTTP" && major == 2 && minor == 0) {
            return HttpProtocolVersion.HTTP_2_0
        }
        return HttpProtocolVersion(name, major, minor)
    }

    fun toExtractedText(value: B_2): ExtractedText {
        val extracted = ExtractedText()
        val text = value.a.a
        extracted.text = text
        // A partialStartOffset of -1 tells the input method that the whole text is being reported,
        // and a startOffset of 0 makes the selection offsets relative to the start of the text.
        extracted.startOffset = 0
        extracted.partialEndOffset = text.length
        extracted.partialStartOffset = -1
        val selection = value.b
        extracted.selectionStart = H_2.e(selection)
        extracted.selectionEnd = H_2.d(selection)
        // The single-line flag is set only when the text contains no newline.
        extracted.flags = if (!value.a.a.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
        return extracted
    }

    fun <T : ViewModel> viewModel(
        modelClass: Class<T>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: n_2
    ): T {
        // The lookup is placed between composer.R with a fixed key and composer.p(false), so these
        // two calls stay paired around each getViewModel call.
        composer.R(-1566358618)
        val viewModel = getViewModel(owner, modelClass.kotlin, factory, extras)
        composer.p(false)
        return viewModel
    }

    fun <T : ViewModel> viewModel(
        modelClass: KClass<T>,
        owner: ViewModelStoreOwner,
        extras: CreationExtras,
        composer: Composer
    ): T {
        val composerImpl = composer as n_2
        composerImpl.R(1673618944)
        // A null factory is passed here, so the owner's default factory, or the fallback in
        // getViewModel, decides how the model is created.
        val viewModel = getViewModel(owner, modelClass, null, extras)
        composerImpl.p(false)
        return viewModel
    }
}
