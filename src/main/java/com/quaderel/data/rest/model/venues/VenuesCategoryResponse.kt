/*
 * Gson model for a venue category of an event component, carrying its sort order and nested
 * VenueResponse venues.
 */
package com.quaderel.data.rest.model.venues

import com.google.gson.annotations.SerializedName

data class VenuesCategoryResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val componentId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("venue_places")
    val venues: List<VenueResponse>
)
