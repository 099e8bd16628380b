/*
 * Gson model of a speaker entry in agenda data, mapping snake_case JSON keys onto Kotlin
 * properties, including a nullable picture attachment.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * The JSON key event_component_id lands in speakerComponentId, not a matching name; order and vip
 * are passed through exactly as sent.
 */
data class SpeakerSummaryResponse(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("event_component_id") val speakerComponentId: Int,
    @field:SerializedName("order") val order: Int,
    @field:SerializedName("uuid") val uuid: String,
    @field:SerializedName("first_name") val firstName: String,
    @field:SerializedName("last_name") val lastName: String,
    @field:SerializedName("vip") val vip: Boolean,
    @field:SerializedName("position") val position: String,
    @field:SerializedName("company") val company: String,
    @field:SerializedName("picture") val picture: AttachmentResponse?,
)
