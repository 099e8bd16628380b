package com.quaderel.data.rest.model.pelravan

import com.quaderel.data.rest.model.tag.TagResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Wire shape of one business-matching meeting; each property maps to the JSON key named in its
 * annotation. Place, session, times, message and custom place name may be null, while both users
 * and status are required.
 */
data class PelraVanMeetingResponse(
    @c_2("id")
    val id: Int,
    @c_2("event_component_id")
    val componentId: Int,
    @c_2("tag_agenda_place")
    val place: TagResponse?,
    @c_2("status")
    val status: String,
    @c_2("business_matching_meeting_session_id")
    val pelraVanMeetingSessionId: Int?,
    @c_2("time_start")
    val timeStart: String?,
    @c_2("time_end")
    val timeEnd: String?,
    @c_2("message")
    val message: String?,
    @c_2("from_user")
    val fromUser: UserSummaryResponse,
    @c_2("to_user")
    val toUser: UserSummaryResponse,
    @c_2("custom_place_name")
    val customPlaceName: String?
)
