package com.quaderel.app.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Extension removing the previous observers of this owner and observing [liveData] with [body].
 */
fun <T, L : LiveData<T>> LifecycleOwner.observe(
    liveData: L,
    body: (T) -> Unit
) {
    // Clears every observer this owner has on liveData, so repeated calls leave one observer
    // instead of stacking them.
    liveData.removeObservers(this)
    liveData.observe(this) {
        body(it)
    }
}

/**
 * Observes [liveEvent] for [lifecycleOwner] with [onEventChanged], replacing the owner's previous observers on it
 * (see the extension above); for callers that name the owner explicitly, e.g. from inside a
 * view model's apply block.
 */
@JvmName("observeFor")
fun <T, L : LiveData<T>> observe(lifecycleOwner: LifecycleOwner, liveEvent: L, onEventChanged: (T) -> Unit) =
    lifecycleOwner.observe(liveEvent, onEventChanged)
