package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName as c_2

/**
 * Per-event outcome of a leave request; status stays the server's raw string.
 */
data class LeaveEventResponse(
    @c_2("event_id")
    val eventId: Int,
    @c_2("status")
    val status: String
)
