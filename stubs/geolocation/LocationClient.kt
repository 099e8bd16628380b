/*
 * Stand-in for the last-known-location client of the location library the app names under an
 * invented package (like Play services' FusedLocationProviderClient; no registry here serves it),
 * answering from the stand-in device, StandInLocation.
 */
package geolocation

import android.location.Location
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class LocationClient internal constructor() {

    /** A finished task holding the device's current location, or null when none is set. */
    val lastLocation: Task<Location>
        get() = TaskCompletionSource<Location>().apply { setResult(StandInLocation.current()) }.task
}
