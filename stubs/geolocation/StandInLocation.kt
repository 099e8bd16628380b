/*
 * The stand-in device's location, behind the location stand-ins (smart-location-lib's
 * io.nlopez.smartlocation.SmartLocation, which no registry here serves, and Play services'
 * com.google.android.gms.location.LocationServices/FusedLocationProviderClient, which need a device with Google Play
 * services). There is no GPS here: a test (or a run) sets where the device is with
 * StandInLocation.set(latitude, longitude); started location controls receive each new fix, and the last-location
 * client answers with the current one. Until one is set (or after clear()), there is no location and nothing is
 * delivered.
 */
package geolocation

import android.location.Location
import android.os.SystemClock

object StandInLocation {

    /** The provider name the fixes carry, as the fused location provider's do. */
    const val PROVIDER = "fused"

    private val lock = Any()
    private var current: Location? = null
    private val listeners = LinkedHashSet<(Location) -> Unit>()

    /** Moves the device to the place and delivers the new fix to every started location control. */
    @JvmStatic
    fun set(latitude: Double, longitude: Double) {
        set(Location(PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
        })
    }

    /** Delivers a copy of the fix, stamped with the current time, as the device's location. */
    @JvmStatic
    fun set(location: Location) {
        val fix = Location(location).apply {
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        val toNotify = synchronized(lock) {
            current = fix
            listeners.toList()
        }
        toNotify.forEach { it(Location(fix)) }
    }

    /**
     * Forgets the location: from now on there is none, until the next set. The controls started so far stop
     * receiving fixes (the device is one per test JVM, and a test's app outlives it there).
     */
    @JvmStatic
    fun clear() {
        synchronized(lock) {
            current = null
            listeners.clear()
        }
    }

    /** A copy of the current location, or null when none is set. */
    @JvmStatic
    fun current(): Location? = synchronized(lock) { current?.let { Location(it) } }

    internal fun addListener(listener: (Location) -> Unit) {
        synchronized(lock) { listeners.add(listener) }
    }

    internal fun removeListener(listener: (Location) -> Unit) {
        synchronized(lock) { listeners.remove(listener) }
    }
}
