package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * One feed wall thread with its author, the newest comment (absent while nobody has answered)
 * and the counters shown on the list; dates are the server's ISO strings.
 */
data class BralaVoThreadResponse(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("uuid") val uuid: String,
    @field:SerializedName("is_highlighted") val isHighlighted: Boolean,
    @field:SerializedName("is_sticky") val isSticky: Boolean,
    @field:SerializedName("likes_counter") val likesCounter: Int,
    @field:SerializedName("liked_by_me") val likedByMe: Boolean,
    @field:SerializedName("comments_counter") val commentsCounter: Int,
    @field:SerializedName("created_at") val createdAt: String,
    @field:SerializedName("updated_at") val updatedAt: String,
    @field:SerializedName("image") val image: AttachmentResponse?,
    @field:SerializedName("user") val user: UserSummaryResponse,
    @field:SerializedName("last_comment") val lastComment: BralaVoCommentResponse?,
)
