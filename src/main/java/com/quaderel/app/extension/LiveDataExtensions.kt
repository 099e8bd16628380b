package com.quaderel.app.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Extension removing the previous observers of this owner and observing [liveData] with [body].
 */
fun <T, L : LiveData<T>> LifecycleOwner.observe(
    liveData: L,
    body: T.() -> Unit
) {
    // Clears every observer this owner has on liveData, so repeated calls leave one observer
    // instead of stacking them.
    liveData.removeObservers(this)
    liveData.observe(this) {
        body(it)
    }
}
