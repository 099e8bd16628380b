package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body listing every event to leave in one call, sent as "event_ids".
 */
data class LeaveEventsRequestBody(
    @c_2("event_ids")
    val eventIds: List<Int>
)
