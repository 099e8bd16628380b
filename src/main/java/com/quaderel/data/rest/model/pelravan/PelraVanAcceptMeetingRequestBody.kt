/*
 * Holds the fields Gson writes when a meeting is accepted, using snake_case JSON keys set on each
 * backing field through the @field annotation target.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Start and end times are required strings; place id, session id and custom place name are
 * nullable.
 */
data class PelraVanAcceptMeetingRequestBody(
    @field:JsonFieldName("time_start")
    val timeStart: String,
    @field:JsonFieldName("time_end")
    val timeEnd: String,
    @field:JsonFieldName("tag_agenda_place_id")
    val placeId: Int?,
    @field:JsonFieldName("bm_session_id")
    val sessionId: Int?,
    @field:JsonFieldName("custom_place_name")
    val customPlaceName: String?
)
