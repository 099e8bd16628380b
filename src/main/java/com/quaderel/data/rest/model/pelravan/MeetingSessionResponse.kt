/*
 * Describes one agenda session as Gson reads it from a REST response: ids, a title, start and end
 * times kept as raw strings, a period and an order number, the nested session day and its place
 * tags.
 */
package com.quaderel.data.rest.model.pelravan

import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.tag.TagResponse
import com.google.gson.annotations.SerializedName

data class MeetingSessionResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val componentId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("time_start")
    val timeStart: String,
    @SerializedName("time_end")
    val timeEnd: String,
    @SerializedName("time_period")
    val timePeriod: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("agenda_session_day")
    val sessionDay: AgendaSessionDayResponse,
    @SerializedName("tag_agenda_places")
    val places: List<TagResponse>
)
