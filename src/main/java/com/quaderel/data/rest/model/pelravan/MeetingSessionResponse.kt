package com.quaderel.data.rest.model.pelravan

import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.tag.TagResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * One meeting session with its time window, timePeriod, display order, agenda day and the places
 * available for meetings in it.
 */
data class MeetingSessionResponse(
    @c_2("id")
    val id: Int,
    @c_2("event_component_id")
    val componentId: Int,
    @c_2("title")
    val title: String,
    @c_2("time_start")
    val timeStart: String,
    @c_2("time_end")
    val timeEnd: String,
    @c_2("time_period")
    val timePeriod: Int,
    @c_2("order")
    val order: Int,
    @c_2("agenda_session_day")
    val sessionDay: AgendaSessionDayResponse,
    @c_2("tag_agenda_places")
    val places: List<TagResponse>
)
