/*
 * Gson fills this with a tag's id, hex and value, plus the id of its event, from the JSON keys
 * named per field.
 */
package com.quaderel.data.rest.model.tag

import com.google.gson.annotations.SerializedName

data class ProfileTagResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("hex")
    val hex: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("event_id")
    val eventId: Int
)
