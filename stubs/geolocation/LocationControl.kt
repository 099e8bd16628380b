/*
 * Stand-in for the location updates handle of the location library the app names under an invented
 * package (like smart-location-lib's LocationControl; no registry here serves it), fed by the stand-in
 * device, StandInLocation. Once started it delivers the device's current location, if one is set, to
 * each listener as it is added, and then every new fix; nothing while no location is set.
 * reactive.LocationObservables turns it into an Observable.
 */
package geolocation

import android.location.Location

class LocationControl internal constructor() {

    private val lock = Any()
    private val listeners = LinkedHashSet<(Location) -> Unit>()
    private var isStarted = false
    private val deviceListener: (Location) -> Unit = { fix -> deliver(fix) }

    /** Starts the updates; returns this control. */
    fun start(): LocationControl {
        val first = synchronized(lock) {
            if (isStarted) return this
            isStarted = true
            if (listeners.isNotEmpty()) StandInLocation.addListener(deviceListener)
            listeners.toList()
        }
        StandInLocation.current()?.let { fix -> first.forEach { it(Location(fix)) } }
        return this
    }

    fun addListener(listener: (Location) -> Unit) {
        val started = synchronized(lock) {
            // The device is listened to only while someone listens here.
            if (listeners.add(listener) && listeners.size == 1 && isStarted) {
                StandInLocation.addListener(deviceListener)
            }
            isStarted
        }
        if (started) {
            StandInLocation.current()?.let(listener)
        }
    }

    fun removeListener(listener: (Location) -> Unit) {
        synchronized(lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                StandInLocation.removeListener(deviceListener)
            }
        }
    }

    private fun deliver(fix: Location) {
        val toNotify = synchronized(lock) { listeners.toList() }
        toNotify.forEach { it(Location(fix)) }
    }
}
