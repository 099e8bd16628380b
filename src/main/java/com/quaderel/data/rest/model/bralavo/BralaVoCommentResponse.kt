package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * One comment under a feed wall thread, with its author; dates are the server's ISO strings.
 */
data class BralaVoCommentResponse(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("uuid") val uuid: String,
    @field:SerializedName("created_at") val createdAt: String,
    @field:SerializedName("updated_at") val updatedAt: String,
    @field:SerializedName("user") val user: UserSummaryResponse,
)
