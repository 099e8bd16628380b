/*
 * Holds one meeting as Gson decodes it from JSON. It links a sending and a receiving user summary
 * with a status string. The session id, times, message and place are optional, and the place may
 * come as a tag object, a custom name, or neither.
 */
package com.quaderel.data.rest.model.pelravan

import com.quaderel.data.rest.model.tag.TagResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse
import com.google.gson.annotations.SerializedName

/**
 * Only the nullable types may be absent or null in the JSON; the id fields, status and both users
 * are declared non-null.
 */
data class PelraVanMeetingResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val componentId: Int,
    @SerializedName("tag_agenda_place")
    val place: TagResponse?,
    @SerializedName("status")
    val status: String,
    @SerializedName("business_matching_meeting_session_id")
    val pelraVanMeetingSessionId: Int?,
    @SerializedName("time_start")
    val timeStart: String?,
    @SerializedName("time_end")
    val timeEnd: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("from_user")
    val fromUser: UserSummaryResponse,
    @SerializedName("to_user")
    val toUser: UserSummaryResponse,
    @SerializedName("custom_place_name")
    val customPlaceName: String?
)
