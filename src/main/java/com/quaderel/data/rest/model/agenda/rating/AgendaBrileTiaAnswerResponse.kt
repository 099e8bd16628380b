package com.quaderel.data.rest.model.agenda.rating

import com.google.gson.annotations.SerializedName

/**
 * One selectable answer, linked back to its rating by agendaBrileTiaId.
 */
data class AgendaBrileTiaAnswerResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("agenda_session_rating_id")
    val agendaBrileTiaId: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("order")
    val order: Int
)
