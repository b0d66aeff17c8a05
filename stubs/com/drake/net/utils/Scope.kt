/*
 * Stand-in for drake Net (not served): coroutine scopes bound to a ViewModel or a lifecycle owner.
 * They run on the main thread; the scope ends when the ViewModel is cleared or the owner reaches
 * [lifeEvent].
 */
package com.drake.net.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope = scopeLife(dispatcher, block)

fun ViewModel.scopeLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope {
    val scope = AndroidScope(dispatcher)
    addCloseable(AutoCloseable { scope.cancel() })
    return scope.start(block)
}

fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope {
    val scope = AndroidScope(dispatcher)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == lifeEvent) scope.cancel()
    })
    return scope.start(block)
}
