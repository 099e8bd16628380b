package com.quaderel.data.rest.model.agenda.rating

import com.google.gson.annotations.SerializedName as c_2

/**
 * One selectable answer, linked back to its rating by agendaBrileTiaId.
 */
data class AgendaBrileTiaAnswerResponse(
    @c_2("id")
    val id: Int,
    @c_2("agenda_session_rating_id")
    val agendaBrileTiaId: Int,
    @c_2("text")
    val text: String,
    @c_2("order")
    val order: Int
)
