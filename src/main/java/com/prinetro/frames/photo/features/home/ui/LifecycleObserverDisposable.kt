/*
 * Disposal result for a DisposableEffect that unregisters the given observer from the owner's
 * lifecycle when the effect leaves composition or restarts.
 */
package com.prinetro.frames.photo.features.home.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
