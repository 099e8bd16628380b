/*
 * Gson maps one banner from JSON: its ids, display order, title, placement text, an attached image
 * and a redirect link.
 */
package com.quaderel.data.rest.model.banner

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON key event_component_id lands in componentId, and only targetComponentId is declared
 * nullable.
 */
data class BannerResponse(
    @JsonFieldName("id") val id: Int,
    @JsonFieldName("event_component_id") val componentId: Int,
    @JsonFieldName("event_id") val eventId: Int,
    @JsonFieldName("target_component_id") val targetComponentId: Int?,
    @JsonFieldName("order") val order: Int,
    @JsonFieldName("title") val title: String,
    @JsonFieldName("placement") val placement: String,
    @JsonFieldName("image") val image: AttachmentResponse,
    @JsonFieldName("redirect_url") val redirectUrl: String
)
