package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

open class SingleEventLiveData<T> : MutableLiveData<T>() {

    // Set when a new value arrives; the first observer call clears it, so each value is delivered once.
    private val pending: AtomicBoolean = AtomicBoolean(false)

    /**
     * Wraps each observer; only the call that clears the flag forwards the value.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    /**
     * Raising the flag before calling the parent means the next delivery will pass the gate.
     */
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

}
