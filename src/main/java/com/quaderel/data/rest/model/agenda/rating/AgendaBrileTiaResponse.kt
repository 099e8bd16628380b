/*
 * Gson-mapped rating as sent by the server, with its selectable answers nested inside it.
 */
package com.quaderel.data.rest.model.agenda.rating

import com.google.gson.annotations.SerializedName

/**
 * The answers list may be null, and each answer's agendaBrileTiaId matches this id.
 */
data class AgendaBrileTiaResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("agenda_component_id")
    val componentId: Int,
    @SerializedName("rating_type")
    val type: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("agenda_session_rating_answers")
    val answers: List<AgendaBrileTiaAnswerResponse>?
)
