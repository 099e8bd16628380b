/*
 * Stand-in for Play services location's LocationServices (com.google.android.gms:play-services-location): the
 * library needs Google Play services on a device, which Robolectric has not. Only what the app calls:
 * getFusedLocationProviderClient(context), a client answering from the stand-in device, geolocation.StandInLocation.
 */
package com.google.android.gms.location

import android.content.Context

object LocationServices {

    /** The device is one per process, so the context (the app asking) changes nothing here. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocationProviderClient()
}
