/*
 * Holds a venue distance as a nullable Double, so the distance may be absent.
 */
package com.quaderel.app.ui.event.venues.map

data class VenueDistancePayload(
    val distance: Double?
)
