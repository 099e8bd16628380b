/*
 * Wraps a venue in one of two subclasses, Selected or Default, neither of which adds data beyond
 * the venue.
 */
package com.quaderel.app.ui.event.venues.map

import com.quaderel.domain.venues.model.VenueDomainModel

sealed class VenueItem(val venue: VenueDomainModel) {

    class Selected(venue: VenueDomainModel) : VenueItem(venue)

    class Default(venue: VenueDomainModel) : VenueItem(venue)
}
