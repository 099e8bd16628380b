/*
 * Gson-mapped snapshot of one posted image, holding its author summary, image attachment, like
 * total and creation text, plus two flags describing the current viewer.
 */
package com.quaderel.data.rest.model.privario

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * createdAt is kept as the raw string from the JSON, and no date parsing happens here.
 */
data class PrivaRioResponse(
    @JsonFieldName("id") val id: Int,
    @JsonFieldName("likes_counter") val likesCounter: Int,
    @JsonFieldName("image") val image: AttachmentResponse,
    @JsonFieldName("user") val user: UserSummaryResponse,
    @JsonFieldName("created_at") val createdAt: String,
    @JsonFieldName("liked_by_me") val likedByMe: Boolean,
    @JsonFieldName("reported_by_me") val reportedByMe: Boolean
)
