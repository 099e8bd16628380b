package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName as c_2

/**
 * Body sent to reschedule a meeting: new start and end are required, while message, place id,
 * session id and custom place name may be null.
 */
data class PelraVanRescheduleMeetingRequestBody (
    @c_2("time_start")
    val timeStart: String,
    @c_2("time_end")
    val timeEnd: String,
    @c_2("tag_agenda_place_id")
    val placeId: Int?,
    @c_2("bm_session_id")
    val sessionId: Int?,
    @c_2("custom_place_name")
    val customPlaceName: String?,
    @c_2("message")
    val message: String?,
)
