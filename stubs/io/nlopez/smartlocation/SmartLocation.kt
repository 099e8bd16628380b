/*
 * Stand-in for smart-location-lib 3.3.3 (io.nlopez.smartlocation:library), which no registry here serves: only
 * what the app calls. SmartLocation.with(context).location() gives an unstarted LocationControl; start(listener)
 * delivers the device's current location, if one is set, and then every new fix, until stop(). A device's location
 * is needed, so the fixes come from the stand-in device, geolocation.StandInLocation, which a test sets.
 */
package io.nlopez.smartlocation

import android.content.Context
import android.location.Location
import geolocation.StandInLocation

class SmartLocation private constructor() {

    fun location(): LocationControl = LocationControl()

    class LocationControl internal constructor() {

        private var deviceListener: ((Location) -> Unit)? = null

        fun start(listener: OnLocationUpdatedListener) {
            stop()
            val fixes: (Location) -> Unit = { listener.onLocationUpdated(it) }
            deviceListener = fixes
            StandInLocation.addListener(fixes)
            StandInLocation.current()?.let(fixes)
        }

        fun stop() {
            deviceListener?.let { StandInLocation.removeListener(it) }
            deviceListener = null
        }
    }

    companion object {
        /** The device is one per process, so the context (the app asking) changes nothing here. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun with(context: Context): SmartLocation = SmartLocation()
    }
}

fun interface OnLocationUpdatedListener {
    fun onLocationUpdated(location: Location)
}
