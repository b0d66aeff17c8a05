/*
 * Wraps click callbacks so the wrapped function runs only when the timer reports expired; both
 * overloads share one lazily created default timer unless a timer is passed.
 */
package com.telnerix.call.ext

/**
 * [fn]节流点击事件
 */
fun throttle(timer: ThrottleTimer = defaultThrottleTimer, fn: () -> Unit): () -> Unit {
    return {
        if (timer.expired()) {
            fn()
        }
    }
}

/**
 * [fn]节流点击事件
 * @param T 点击事件携带的参数
 */
fun <T> throttle(timer: ThrottleTimer = defaultThrottleTimer, fn: ((T) -> Unit)): (T) -> Unit {
    return {
        if (timer.expired()) {
            fn(it)
        }
    }
}

/**
 * 获取默认的 [ThrottleTimer]
 */
private val defaultThrottleTimer: ThrottleTimer by lazy { ThrottleTimer() }
