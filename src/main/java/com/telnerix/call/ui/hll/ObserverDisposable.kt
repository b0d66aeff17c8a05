/*
 * Ties a lifecycle observer to a Compose disposable effect, so the observer is detached when the
 * effect leaves composition or restarts.
 */
package com.telnerix.call.ui.hll

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver

class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Removes only this observer from this owner's lifecycle.
     */
    override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
}
