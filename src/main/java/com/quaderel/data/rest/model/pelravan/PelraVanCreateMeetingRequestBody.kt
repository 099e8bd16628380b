/*
 * Carries the meeting request Gson sends to the user named in to_user_id, with snake_case keys
 * bound on each backing field.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only toUserId is non-null; times, place id, session id, custom place name and message may all be
 * null.
 */
data class PelraVanCreateMeetingRequestBody(
    @field:JsonFieldName("time_start")
    val timeStart: String?,
    @field:JsonFieldName("time_end")
    val timeEnd: String?,
    @field:JsonFieldName("to_user_id")
    val toUserId: String,
    @field:JsonFieldName("tag_agenda_place_id")
    val placeId: Int?,
    @field:JsonFieldName("bm_session_id")
    val sessionId: Int?,
    @field:JsonFieldName("custom_place_name")
    val customPlaceName: String?,
    @field:JsonFieldName("message")
    val message: String?,
)
