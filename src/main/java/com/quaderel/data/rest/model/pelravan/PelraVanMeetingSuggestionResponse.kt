/*
 * Holds one suggested meeting slot mapped by Gson from JSON: a session id, raw start and end time
 * strings, the candidate place tags and the session day.
 */
package com.quaderel.data.rest.model.pelravan

import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.tag.TagResponse
import com.google.gson.annotations.SerializedName

data class PelraVanMeetingSuggestionResponse(
    @SerializedName("session_id")
    val sessionId: Int,
    @SerializedName("time_start")
    val timeStart: String,
    @SerializedName("time_end")
    val timeEnd: String,
    @SerializedName("places")
    val places: List<TagResponse>,
    @SerializedName("agenda_session_day")
    val day: AgendaSessionDayResponse
)
