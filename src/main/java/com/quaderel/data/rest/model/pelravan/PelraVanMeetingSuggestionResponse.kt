package com.quaderel.data.rest.model.pelravan

import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.tag.TagResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * One proposed meeting slot within session sessionId, with its start and end times, candidate
 * places and the agenda day it falls on.
 */
data class PelraVanMeetingSuggestionResponse(
    @c_2("session_id")
    val sessionId: Int,
    @c_2("time_start")
    val timeStart: String,
    @c_2("time_end")
    val timeEnd: String,
    @c_2("places")
    val places: List<TagResponse>,
    @c_2("agenda_session_day")
    val day: AgendaSessionDayResponse
)
