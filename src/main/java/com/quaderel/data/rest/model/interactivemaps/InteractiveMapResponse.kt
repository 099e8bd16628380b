package com.quaderel.data.rest.model.interactivemaps

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response model for an interactive map of an event component; order is the server-given position
 * and locations nest their own shapes and bravano.
 */
data class InteractiveMapResponse(
    @field:c_2("id")
    val id: Int,
    @field:c_2("event_component_id")
    val componentId: Int,
    @field:c_2("order")
    val order: Int,
    @field:c_2("name")
    val name: String,
    @field:c_2("image")
    val image: AttachmentResponse,
    @field:c_2("interactive_map_locations")
    val interactiveMapLocations: List<InteractiveMapLocationResponse>,
)
