/*
 * Gson model of one question posted to an agenda session, carrying its author summary and like
 * state.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * The user field is nullable, so the author can be missing; likedByMe applies to the requesting
 * user.
 */
data class AlreNorPostResponse(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("question") val question: String,
    @field:SerializedName("created_at") val createdAt: String,
    @field:SerializedName("agenda_session_id") val agendaSessionId: Int,
    @field:SerializedName("user") val user: UserSummaryResponse?,
    @field:SerializedName("likes") val likes: Int,
    @field:SerializedName("liked_by_me") val likedByMe: Boolean,
)
