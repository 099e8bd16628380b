/*
 * Gson fills this from an availability JSON object, mapping its snake_case keys onto the
 * properties.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The bounds have different types, availabilityFrom a String and availabilityTo an Int.
 */
data class PelraVanAvailabilityResponse(
    @field:JsonFieldName("id")
    val id: Int,
    @field:JsonFieldName("business_matching_component_id")
    val componentId: String,
    @field:JsonFieldName("availability_from")
    val availabilityFrom: String,
    @field:JsonFieldName("availability_to")
    val availabilityTo: Int
)
