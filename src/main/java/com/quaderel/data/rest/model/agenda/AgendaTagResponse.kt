package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

/**
 * Binds to JSON keys through SerializedName; hex holds the tag colour text.
 */
data class AgendaTagResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("value") val value: String,
    @SerializedName("hex") val hex: String,
    @SerializedName("event_id") val eventId: Int
)
