/*
 * Gson model of one inbox thread: its participants, one embedded message, and timestamps kept as
 * strings.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * name and readAt are the only nullable fields, so a JSON null there is expected.
 */
data class InboxThreadResponse(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("users")
    val users: List<UserSummaryResponse>,
    @field:SerializedName("message")
    val message: InboxMessageResponse,
    @field:SerializedName("created_at")
    val createdAt: String,
    @field:SerializedName("updated_at")
    val updatedAt: String,
    @field:SerializedName("read_at")
    val readAt: String?
)
