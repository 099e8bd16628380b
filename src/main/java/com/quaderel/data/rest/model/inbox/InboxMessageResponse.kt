/*
 * Gson model of one inbox message with its author summary, its text and its timestamps kept as raw
 * strings.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * tempId is the only field typed nullable.
 */
data class InboxMessageResponse(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("user")
    val user: UserSummaryResponse,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("temp_id")
    val tempId: String?,
    @field:SerializedName("created_at")
    val createdAt: String,
    @field:SerializedName("updated_at")
    val updatedAt: String
)
