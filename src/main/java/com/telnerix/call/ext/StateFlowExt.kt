package com.telnerix.call.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * A StateFlow of [transform] applied to every value of this one, kept up to date in [scope].
 */
fun <T, R> StateFlow<T>.map(scope: CoroutineScope, transform: (T) -> R): StateFlow<R> =
    map { transform(it) }.stateIn(scope, SharingStarted.Eagerly, transform(value))
