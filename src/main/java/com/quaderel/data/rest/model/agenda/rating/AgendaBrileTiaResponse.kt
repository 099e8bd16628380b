package com.quaderel.data.rest.model.agenda.rating

import com.google.gson.annotations.SerializedName as c_2

/**
 * The rating_type string is kept raw here. Answers may be null rather than empty.
 */
data class AgendaBrileTiaResponse(
    @c_2("id")
    val id: Int,
    @c_2("agenda_component_id")
    val componentId: Int,
    @c_2("rating_type")
    val type: String,
    @c_2("order")
    val order: Int,
    @c_2("title")
    val title: String,
    @c_2("agenda_session_rating_answers")
    val answers: List<AgendaBrileTiaAnswerResponse>?
)
