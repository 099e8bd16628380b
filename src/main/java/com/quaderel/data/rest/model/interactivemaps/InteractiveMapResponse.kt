package com.quaderel.data.rest.model.interactivemaps

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName

/**
 * Response model for an interactive map of an event component; order is the server-given position
 * and locations nest their own shapes and bravano.
 */
data class InteractiveMapResponse(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("event_component_id")
    val componentId: Int,
    @field:SerializedName("order")
    val order: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("image")
    val image: AttachmentResponse,
    @field:SerializedName("interactive_map_locations")
    val interactiveMapLocations: List<InteractiveMapLocationResponse>,
)
