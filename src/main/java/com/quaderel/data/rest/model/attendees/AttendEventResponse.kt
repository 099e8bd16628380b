/*
 * Gson maps the JSON "id" key to eventId, paired with a status string.
 */
package com.quaderel.data.rest.model.attendees

import com.google.gson.annotations.SerializedName

data class AttendEventResponse(
    @SerializedName("id")
    val eventId: Int,
    @SerializedName("status")
    val status: String
)
