package com.quaderel.data.rest.model.venues

import com.google.gson.annotations.SerializedName as c_2

/**
 * Maps one venue category, carrying its display order and its venues.
 */
data class VenuesCategoryResponse(
    @c_2("id")
    val id: Int,
    @c_2("event_component_id")
    val componentId: Int,
    @c_2("name")
    val name: String,
    @c_2("order")
    val order: Int,
    @c_2("venue_places")
    val venues: List<VenueResponse>
)
