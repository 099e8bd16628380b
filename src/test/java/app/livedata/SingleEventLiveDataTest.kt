/*
 * Checks that SingleEventLiveData hands each value to a single observer and does not replay an
 * earlier value to an observer added later. The test runs under Robolectric so LiveData has a main
 * looper.
 */
package app.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SingleEventLiveDataTest {

    private class Owner : LifecycleOwner {
        /**
         * RESUMED makes every observer active at once, so values are delivered synchronously on
         * assignment.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun deliversEachEventOnceAndNotToLaterObservers() {
        val events = SingleEventLiveData<String>()
        val first = mutableListOf<String>()
        val later = mutableListOf<String>()
        events.observe(Owner()) { first += it }

        events.value = "open event"
        // Registered after "open event" was set; a replay would put that value in later and break
        // the assertion.
        events.observe(Owner()) { later += it }
        events.value = "show banner"

        // This passes when first is [open event, show banner] and later is empty, or when first is
        // [open event] and later is [show banner]. In either case each event arrived exactly once.
        assertEquals(listOf("open event", "show banner"), first + later)
    }
}
