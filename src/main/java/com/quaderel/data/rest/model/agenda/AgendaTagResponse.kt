package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName as c_2

/**
 * Binds to JSON keys through c_2; hex holds the tag colour text.
 */
data class AgendaTagResponse(
    @c_2("id") val id: Int,
    @c_2("value") val value: String,
    @c_2("hex") val hex: String,
    @c_2("event_id") val eventId: Int
)
