package com.telnerix.call

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds: the app's work hops between IO threads and the main thread. */
fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
}

/** Lets work already under way (IO threads handing back to the main thread) finish. */
fun settle() = repeat(30) {
    ShadowLooper.idleMainLooper()
    Thread.sleep(10)
}
