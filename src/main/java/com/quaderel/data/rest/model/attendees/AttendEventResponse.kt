package com.quaderel.data.rest.model.attendees

import com.google.gson.annotations.SerializedName as c_2

/**
 * The JSON key "id" is read into eventId, so renaming the property leaves the wire key unchanged.
 */
data class AttendEventResponse(
    @c_2("id")
    val eventId: Int,
    @c_2("status")
    val status: String
)
