/*
 * Gson model pairing one event_id with the server's status string for it.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

data class LeaveEventResponse(
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("status")
    val status: String
)
