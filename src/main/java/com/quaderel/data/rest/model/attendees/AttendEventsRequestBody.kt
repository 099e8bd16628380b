package com.quaderel.data.rest.model.attendees

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serialized under the key "event_ids"; an empty list is still sent as-is.
 */
data class AttendEventsRequestBody(
    @c_2("event_ids")
    val eventIds: List<Int>
)
