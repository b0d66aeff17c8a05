package com.telnerix.call.utils

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.telnerix.call.ext.InterruptRuleMatchException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 在当前 CoroutineScope 中启动一个无参的协程块，并返回一个延迟执行函数。
 *
 * ### 说明
 * - 该函数内部调用 `launch` 启动协程；
 * - 实际执行是通过返回的 `() -> Unit` 来触发；
 * - 适用于需要“延迟触发协程”的场景（例如回调、事件触发）。
 *
 * ### 示例
 * ```kotlin
 * val fire = launchAsFn(Dispatchers.IO, CoroutineStart.LAZY) {
 *     println("Hello from coroutine")
 * }
 *
 * fire() // 触发协程执行
 * ```
 *
 * @param context 协程上下文，例如 Dispatchers.IO、Dispatchers.Main 等。
 * @param start 协程启动模式，默认为 CoroutineStart.DEFAULT。
 * @param block 要执行的协程体。
 * @return 返回一个无参函数，调用它时实际执行协程块。
 */
fun CoroutineScope.launchAsFn(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): () -> Unit {
    // Nothing launches until the returned function is called. Each call launches a separate
    // coroutine in this scope.
    return {
        launch(context, start) {
            block()
        }
    }
}

/**
 * 创建一个带参数的协程“延迟调用函数”。
 *
 * ### 功能说明
 * 返回一个函数参数类型为 `T`，
 * 调用该函数将在当前 [CoroutineScope] 中启动一个新的协程，
 * 并将传入的参数 `T` 传递给协程块执行。
 *
 * ### 示例用法
 * ```
 * val loadUser = scope.launchAsFn<String>(Dispatchers.IO) { userId ->
 *     val user = userRepository.getUser(userId)
 *     println("用户: $user")
 * }
 *
 * // 调用该函数将异步执行
 * loadUser("1234")
 * ```
 *
 * @param context 协程上下文（例如 Dispatchers.IO、Dispatchers.Main 等），
 * 默认为 [EmptyCoroutineContext]，表示继承当前作用域的上下文。
 * @param start 协程启动方式，默认为 [CoroutineStart.DEFAULT]，
 * 可设置为 [CoroutineStart.LAZY] 延迟启动。
 * @param block 协程执行体，接收一个类型为 [T] 的参数。
 * @return 返回一个接收参数 [T] 的函数，调用时会启动协程并传入参数。
 */
fun <T> CoroutineScope.launchAsFn(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.(T) -> Unit,
): (T) -> Unit {
    // Each call captures its own argument, so concurrent calls don't share a parameter.
    return { param ->
        launch(context, start) {
            block(param)
        }
    }
}

fun CoroutineScope.launchTry(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(context, start) {
    // Keep the specific catches before the general Exception catch, or they would never be
    // reached.
    try {
        // Cancellation is caught here and printed, so it does not propagate out of the block.
        block()
    } catch (e: CancellationException) {
        // 协程取消异常，仅打印
        e.printStackTrace()
    } catch (_: InterruptRuleMatchException) {
        // 中断匹配流程，忽略
    } catch (e: Exception) {
        // 捕获所有异常，避免崩溃
        e.printStackTrace()
        // Falls back to the full stack trace when the exception has no message.
        toast(e.message ?: e.stackTraceToString())
    }
}
