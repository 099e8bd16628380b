/*
 * Stand-in for geolocation.LocationProvider, the entry point of the location libraries the app names
 * under an invented package (shaped like smart-location-lib's SmartLocation.with(context).location()
 * and Play services' LocationServices.getFusedLocationProviderClient(context)); no registry here
 * serves them. Both read the stand-in device, StandInLocation, which a test sets. The device is one
 * per process, so the context the callers pass (the app asking) changes nothing here.
 */
package geolocation

import android.content.Context

class LocationProvider private constructor() {

    /** Location updates, delivered once started (see LocationControl). */
    fun location(): LocationControl = LocationControl()

    companion object {

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun with(context: Context): LocationProvider = LocationProvider()

        /** The last-known-location client. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getClient(context: Context): LocationClient = LocationClient()
    }
}
