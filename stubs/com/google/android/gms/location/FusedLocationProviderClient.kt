/*
 * Stand-in for Play services location's FusedLocationProviderClient (com.google.android.gms:play-services-location),
 * which needs Google Play services on a device, which Robolectric has not. Only what the app calls: the last known
 * location, read from the stand-in device, geolocation.StandInLocation, which a test sets.
 */
package com.google.android.gms.location

import android.location.Location
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import geolocation.StandInLocation

class FusedLocationProviderClient internal constructor() {

    /** A finished task holding the device's current location, or null when none is set (getLastLocation()). */
    val lastLocation: Task<Location>
        get() = TaskCompletionSource<Location>().apply { setResult(StandInLocation.current()) }.task
}
