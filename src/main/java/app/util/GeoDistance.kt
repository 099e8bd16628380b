/*
 * Computes the great-circle distance in kilometres between two points given in degrees, using the
 * haversine formula on a sphere of radius 6371 km.
 */
package app.util

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object GeoDistance {

    /** Returns distance in km */
    fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double) : Double {
        val dLat = Math.toRadians(lat1 - lat2)
        val dLon = Math.toRadians(lon1 - lon2)
        // a is the haversine of the central angle; the differences enter only through squared
        // sines, so swapping the two points gives the same result.
        val a = sin(dLat/2) * sin(dLat/2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLon/2) * sin(dLon/2)
        // For points one degree of latitude apart on one meridian, a is about 7.6e-5 and c about
        // 0.01745 rad, giving about 111.2 km.
        val c = 2 * atan2(sqrt(a), sqrt(1-a))
        return EARTH_RADIUS_KM * c
    }

    /**
     * Declared as Int; multiplying by the Double c still yields a Double.
     */
    private const val EARTH_RADIUS_KM = 6371
}
