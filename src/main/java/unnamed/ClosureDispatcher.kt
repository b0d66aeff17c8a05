/*
 * Implements one (Any?) -> Any? function whose body is picked by the integer kind, with captured
 * as the object that body closes over and arg as the call argument. Each branch casts captured and
 * arg to the types it expects, so a kind paired with the wrong objects fails with
 * ClassCastException when invoked. The branches map the shared audio type option to a stream
 * constant, add named elements to builders, cancel, complete, close or dispose objects when an
 * operation ends, size calendar month grids, or delegate to helper functions; most return Unit.
 */
package unnamed

import S3.d_2
import android.media.AudioManager
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.OutDateStyle
import com.telnerix.call.store.SharedState
import com.telnerix.call.utils.AudioTypeOption
import com.telnerix.call.utils.LazyFactory
import io.ktor.client.plugins.n_2
import io.ktor.client.plugins.o_2
import io.ktor.client.plugins.u_2
import io.ktor.http.cio.i
import io.ktor.http.cio.m_2
import io.ktor.server.cio.EngineMain
import io.ktor.server.engine.C_2
import j4.g_2
import j4.h_2
import j4.j
import java.time.DayOfWeek
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.StringCompanionObject
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.future.FutureKt
import l4.c0_2
import l4.h0_2
import l4.t0_2
import l4.u0_2
import okhttp3.ResponseBody

/** One function shared by several closures: [kind] selects the body, [captured] is the value it closes over. */
class ClosureDispatcher(val captured: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Stores a function reference as kind 16, whose branch calls it with the index and returns the
     * yearMonth of the CalendarMonth it yields; a function that is not a FunctionReferenceImpl
     * fails the cast here.
     */
    constructor(function: Function1<*, *>) : this(function as FunctionReferenceImpl, 16)

    /**
     * Needed for the unchecked function-type casts in kinds 3 and 16.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Every branch returns, so none falls through; kinds outside 0 to 21 reach the final else
        // branch.
        when (kind) {
            0 -> {
                val audioType = (arg as SharedState).audioTypeOption
                val notification = AudioTypeOption.Notification.value
                val util = captured as AudioManagerUtil
                // Writes currentType on the captured object; an option matching none of the five
                // values leaves it unchanged.
                if (audioType == notification) {
                    util.currentType = AudioManager.STREAM_NOTIFICATION
                } else if (audioType == AudioTypeOption.Call.value) {
                    util.currentType = AudioManager.STREAM_VOICE_CALL
                } else if (audioType == AudioTypeOption.Ring.value) {
                    util.currentType = AudioManager.STREAM_RING
                } else if (audioType == AudioTypeOption.Media.value) {
                    util.currentType = AudioManager.STREAM_MUSIC
                } else if (audioType == AudioTypeOption.Alarm.value) {
                    util.currentType = AudioManager.STREAM_ALARM
                }
                return Unit
            }
            1 -> {
                val builder = arg as j4.a_2
                i4.a_2.d(StringCompanionObject)
                // Adds an element named type with descriptor t0_2.b, then one named value.
                j4.a_2.a(builder, "type", t0_2.b)
                val serializer = captured as h4.c_2
                // The value element's serial name wraps the captured class's simple name, so a
                // class named Shape gives kotlinx.serialization.Polymorphic<Shape>.
                j4.a_2.a(
                    builder, "value",
                    t2.g_2.f("kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">", j.e, emptyArray<g_2>())
                )
                // Copies the captured object's b onto the builder after both elements are added.
                builder.b = serializer.b
                return Unit
            }
            2 -> {
                // A null throwable means normal completion, so captured.a is cancelled only on
                // failure.
                if (arg as Throwable? != null) {
                    (captured as io.ktor.client.a_2).a.cancel()
                }
                return Unit
            }
            3 -> {
                val client = arg as io.ktor.client.a_2
                val installed = client.i_2.a(o_2.a, LazyFactory(20)) as d_2
                val configs = client.k.b
                val plugin = captured as n_2
                // The !! throws NullPointerException when no config was stored under the plugin's
                // key.
                val config = configs[plugin.key]!!
                val instance = plugin.i(config as (Any?) -> Unit)
                // The instance is recorded under the key in installed only after plugin.h returns
                // without throwing.
                plugin.h(instance, client)
                installed.e(plugin.key, instance)
                return Unit
            }
            4 -> {
                (captured as io.ktor.client.engine.okhttp.c_2).close()
                return Unit
            }
            5 -> {
                (captured as ResponseBody?)?.close()
                return Unit
            }
            6 -> {
                val cause = arg as Throwable?
                val logger = u_2.a
                val job = captured as CompletableJob
                // Logs a trace line either way; a failure cancels the job with message Engine
                // failed and that cause, while normal completion completes it.
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    job.cancel("Engine failed", cause)
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    job.complete()
                }
                return Unit
            }
            7 -> {
                (captured as DisposableHandle).dispose()
                return Unit
            }
            8 -> {
                (captured as Job).cancel()
                return Unit
            }
            9 -> {
                // Only a failure reaches the call; normal completion does nothing.
                if (arg as Throwable? != null) {
                    ((captured as m_2).a.getCompleted() as i).e()
                }
                return Unit
            }
            10 -> {
                val cause = arg as Throwable?
                val engine = captured as io.ktor.server.cio.d_2
                if (cause != null) {
                    // Both targets get the same cause, j before i; a null cause leaves both
                    // uncompleted.
                    engine.j.completeExceptionally(cause)
                }
                if (cause != null) {
                    engine.i.completeExceptionally(cause)
                }
                return Unit
            }
            11 -> return EngineMain.a(captured as io.ktor.server.engine.i, arg as io.ktor.server.cio.c_2)
            12 -> {
                (captured as io.ktor.network.selector.a_2).close()
                return Unit
            }
            13 -> {
                (captured as io.ktor.network.sockets.i).close()
                return Unit
            }
            14 -> {
                val hook = captured as C_2
                // Swallowing the exception lets this run even after shutdown has started, without
                // failing the caller.
                try {
                    Runtime.getRuntime().removeShutdownHook(hook)
                } catch (e: IllegalStateException) {
                    // the JVM is already shutting down
                }
                return Unit
            }
            15 -> {
                val index = arg as Int
                val descriptor = captured as h_2
                // Builds a name: text pair for one element from f[index] and g[index].a(); an
                // out-of-range index throws.
                return "${descriptor.f[index]}: ${descriptor.g[index].a()}"
            }
            16 -> {
                val index = arg as Int
                // The wrapped function maps an index to a CalendarMonth; only its yearMonth is
                // returned.
                return ((captured as (Any?) -> Any?).invoke(index) as CalendarMonth).yearMonth
            }
            17 -> {
                val monthOffset = arg as Int
                val state = captured as k3.h_2
                val startMonth = state.f()
                val firstDayOfWeek = state.c.value as DayOfWeek
                val outDateStyle = state.d.value as OutDateStyle
                // The offset counts from the start month, so 0 is that month and negative values
                // go backwards.
                val month = startMonth.plusMonths(monthOffset.toLong())
                val firstDay = month.atDay(1)
                // days of the previous month shown before the 1st
                val inDays = (firstDay.dayOfWeek.ordinal - firstDayOfWeek.ordinal + 7) % 7
                // Worked example: February 2021 starts on Monday (ordinal 0); with Sunday (ordinal
                // 6) as first day, inDays is (0 - 6 + 7) % 7 = 1, totalDays is 28 + 1 = 29,
                // remainder 1, so endOfRowDays is 6 and five rows of 35 cells are filled.
                val totalDays = month.lengthOfMonth() + inDays
                val remainder = totalDays % 7
                val endOfRowDays = if (remainder != 0) 7 - remainder else 0
                // fill up to six rows unless only the last row is completed
                val endOfGridDays = if (outDateStyle != OutDateStyle.EndOfRow) (6 - (totalDays + endOfRowDays) / 7) * 7 else 0
                return m3.b_2(month, inDays, endOfRowDays + endOfGridDays).h
            }
            18 -> return TypeReference.a(captured as TypeReference, arg as KTypeProjection)
            19 -> return FutureKt.a(captured as CompletableFuture<*>, arg as Throwable?)
            20 -> {
                val builder = arg as j4.a_2
                // Copies the captured object's b onto the builder and adds no elements.
                builder.b = (captured as c0_2).b
                return Unit
            }
            21 -> {
                val index = arg as Int
                val descriptor = captured as h0_2
                // Same name: text format as kind 15, but the second part comes from
                // descriptor.h(index).
                return "${descriptor.e[index]}: ${descriptor.h(index).a()}"
            }
            else -> {
                val builder = arg as j4.a_2
                val serializer = captured as u0_2
                // Adds three elements in order, first, second and third, using the descriptors of
                // captured.a, captured.b and captured.c.
                j4.a_2.a(builder, "first", serializer.a.descriptor)
                j4.a_2.a(builder, "second", serializer.b.descriptor)
                j4.a_2.a(builder, "third", serializer.c.descriptor)
                return Unit
            }
        }
    }
}
