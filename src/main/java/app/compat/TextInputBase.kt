/*
 * An abstract base for a navigable text input, plus a companion of unrelated static helpers. Index
 * navigation delegates to the abstract findPrevious and findNext, where -1 means "no index". The
 * two-step lookups call the same finder twice in a row and need both calls to succeed. Selection,
 * enabled, checked and selected state, key handling and context come from subclasses. The open
 * hooks default to false, null or no-op. The companion also converts camera errors, computes
 * distances, reuses a database wrapper in a holder, maps bit flags to indices, and builds a vector
 * icon once and keeps it in a mutable static field.
 */
package app.compat

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.KeyEvent
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.impl.I_2
import androidx.compose.ui.graphics.Y_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.graphics.vector.f_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.node.D_2
import androidx.fragment.app.x
import androidx.lifecycle.e0_2
import callbacks.ActionModeCallback
import database.DatabaseWrapper
import modes.ActionMode
import navigation.IndexNavigator
import refs.RefHolder
import text.TextUnitParts
import kotlin.reflect.KClass

abstract  class TextInputBase : IndexNavigator {

    companion object {
        @JvmField
        var cachedIcon: f_2? = null

        @JvmField
        var filterListIcon: f_2? = null

        @JvmField
        var cachedIconC: f_2? = null

        @JvmStatic
        fun toLongPair(value: Int): Long {
            // The value goes into the high 32 bits and the low 32 bits are always zero, because
            // the low operand is 0L masked; e.g. 3 gives 0x0000000300000000, and -1 gives
            // 0xFFFFFFFF00000000 through sign extension before the shift.
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        @JvmStatic
        fun toCameraUnavailableException(e: CameraAccessExceptionCompat): CameraUnavailableException {
            // Reasons 1 to 5 keep their number, 10001 becomes 6, and every other reason becomes 0;
            // e.g. a reason of 7 yields a CameraUnavailableException with reason 0 that still
            // wraps the original exception as its cause.
            val reason = when (e.reason) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                10001 -> 6
                else -> 0
            }
            return CameraUnavailableException(reason, e)
        }

        @JvmStatic
        fun x.createViewModelProvider(
            viewModelClass: KClass<*>,
            storeProducer: () -> Any?,
            extrasProducer: () -> Any?,
            factoryProducer: (() -> Any?)?
        ): e0_2 {
            // factoryProducer is passed third and extrasProducer fourth, which is not the order of
            // this function's own parameters.
            return e0_2(viewModelClass, storeProducer, factoryProducer, extrasProducer)
        }

        @JvmStatic
        fun distance(x0: Float, y0: Float, x1: Float, y1: Float): Float {
            // Euclidean distance, computed in double by Math.hypot and narrowed to Float; e.g.
            // from (0,0) to (3,4) it is 5.
            return Math.hypot((x1 - x0).toDouble(), (y1 - y0).toDouble()).toFloat()
        }

        @JvmStatic
        fun maxDistanceToCorner(x: Float, y: Float, right: Float, bottom: Float): Float {
            // Measures from the point to the corners (0,0), (right,0), (right,bottom) and
            // (0,bottom) and returns the largest. E.g. the point (10,10) in a 100 by 50 box gives
            // about 14.1, 90.6, 98.5 and 41.2, so the result is d3, about 98.5.
            val d1 = distance(x, y, 0f, 0f)
            val d2 = distance(x, y, right, 0f)
            val d3 = distance(x, y, right, bottom)
            val d4 = distance(x, y, 0f, bottom)
            // Strict comparisons mean a tie drops through to the later checks, which still return
            // an equal maximum value.
            if (d1 > d2 && d1 > d3 && d1 > d4) {
                return d1
            }
            if (d2 > d3 && d2 > d4) {
                return d2
            }
            return if (d3 > d4) d3 else d4
        }

        @JvmStatic
        fun forEachEntry(parts: TextUnitParts, body: (String, List<*>) -> Unit) {
            @Suppress("UNCHECKED_CAST")
            for (entry in parts.entries() as Set<Map.Entry<*, *>>) {
                body(entry.key as String, entry.value as List<*>)
            }
        }

        @JvmStatic
        fun getFilterListIcon(): f_2 {
            // Later calls return the instance built on the first call instead of building the path
            // again.
            filterListIcon?.let { return it }

            val builder = e_2("Filled.FilterList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Y_2(w_2.b)
            val path = I_2(5)
            path.l(10.0f, 18.0f)
            path.i(4.0f)
            path.q(-2.0f)
            path.i(-4.0f)
            path.q(2.0f)
            path.c()
            path.l(3.0f, 6.0f)
            path.q(2.0f)
            path.i(18.0f)
            path.j(21.0f, 6.0f)
            path.j(3.0f, 6.0f)
            path.c()
            path.l(6.0f, 13.0f)
            path.i(12.0f)
            path.q(-2.0f)
            path.j(6.0f, 11.0f)
            path.q(2.0f)
            path.c()
            e_2.a(builder, path.a, fill)
            val icon = builder.b()

            // Stored before returning, so the next call takes the early return above.
            filterListIcon = icon

            return icon
        }

        // 复用持有者中已包装同一数据库的实例，否则新建并存入持有者
        @JvmStatic
        fun getWrappedDatabase(refHolder: RefHolder, sqLiteDatabase: SQLiteDatabase): DatabaseWrapper {
            // The holder's value is cast to a nullable DatabaseWrapper, so a holder that stores
            // some other type throws ClassCastException here.
            val cached = refHolder.value as DatabaseWrapper?
            if (cached != null) {
                // Uses equals. A different database replaces the cached wrapper, so the holder
                // keeps only the wrapper for the database it saw last.
                if (cached.database == sqLiteDatabase) {
                    return cached
                }
            }
            val wrapper = DatabaseWrapper(sqLiteDatabase)
            refHolder.value = wrapper
            return wrapper
        }

        // 将 1..256 的单个位标志映射为 0..8 的下标
        @JvmStatic
        fun indexOfType(type: Int): Int {
            // The result is the position of the single set bit, e.g. 16 gives 4. Zero, values
            // above 256 and combined flags such as 3 throw.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }
        }

        @JvmStatic
        fun isSubtreeRoot(node: D_2): Boolean {
            // True only when node.c is non-null and either node.t() is null or has a null c, or
            // node.z.b is set.
            if (node.c != null) {
                val parent = node.t()
                if (parent?.c == null || node.z.b) {
                    return true
                }
            }
            return false
        }
    }

    open fun onReset() {}

    /**
     * Must return -1 when there is no earlier index, because the two-step lookup below treats -1
     * as failure.
     */
    abstract fun findPrevious(index: Int): Int

    override fun getPreviousIndex(index: Int): Int {
        return findPrevious(index)
    }

    // 连续两次向前查找都成功时返回第一次的结果，否则为 -1
    override fun getPreviousPreviousIndex(index: Int): Int {
        // E.g. if findPrevious(5) is 3 and findPrevious(3) is 1, the result is 3. If
        // findPrevious(3) is -1, the result is -1 even though a first step exists.
        val first = findPrevious(index)
        if (first == -1) {
            return -1
        }
        val second =  findPrevious(first)
        if (second == -1) {
            return -1
        }
        return first
    }

    open fun isBackHandled(): Boolean = false

    open fun hasPendingUpdate(): Boolean {
        return false
    }

    open fun handleFocusRequest(): Boolean {
        return false
    }

    /**
     * Uses the same -1 rule as findPrevious, which getNextNextIndex relies on.
     */
    abstract fun findNext(index: Int): Int

    override fun getNextIndex(index: Int): Int {
        return findNext(index)
    }

    // 连续两次向后查找都成功时返回第一次的结果，否则为 -1
    override fun getNextNextIndex(index: Int): Int {
        // E.g. if findNext(2) is 4 and findNext(4) is -1, the result is -1. A second step is
        // needed only as a check, and its value is discarded.
        val first = findNext(index)
        if (first == -1) {
            return -1
        }
        val second =  findNext(first)
        if (second == -1) {
            return -1
        }
        return first
    }

    abstract fun clearSelection()

    abstract fun isSelectionEnabled(): Boolean

    abstract fun setSelectionEnabled(value: Boolean)

    abstract fun getMaxLength(): Int

    abstract fun getContext(): Context

    abstract fun onKeyDownAt(keyCode: Int, event: KeyEvent?): Boolean

    open fun onKeyEvent(event: KeyEvent?): Boolean {
        return false
    }

    abstract fun  setTitleText(text: CharSequence)

    abstract fun setCheckedState(checked: Boolean)

    abstract fun setEnabledState(enabled: Boolean)

    abstract fun setSelectedState(selected: Boolean)

    open fun onCreateActionMode(mode: ActionModeCallback): ActionMode? {
        return null
    }
}
