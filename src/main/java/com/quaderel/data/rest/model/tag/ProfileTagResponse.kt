package com.quaderel.data.rest.model.tag

import com.google.gson.annotations.SerializedName as c_2

/**
 * Tag as returned for a profile; carries the owning event id alongside hex and value.
 */
data class ProfileTagResponse(
    @c_2("id")
    val id: Int,
    @c_2("hex")
    val hex: String,
    @c_2("value")
    val value: String,
    @c_2("event_id")
    val eventId: Int
)
