/*
 * Reads one stored unavailability with its own id and event id. Its time keys carry an
 * unavailability_ prefix that the request body lacks.
 */
package com.quaderel.data.rest.model.unavailability

import com.google.gson.annotations.SerializedName

data class UnavailabilityResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("unavailability_from") val from: String,
    @SerializedName("unavailability_to") val to: String,
    @SerializedName("event_id") val eventId: Int
)
