package com.quaderel.data.rest.model.agenda.rating

import com.google.gson.annotations.SerializedName

/**
 * Wire keys come from the SerializedName annotations, so renaming a property leaves the JSON shape unchanged.
 * Answer ids may be null.
 */
data class AgendaSessionMyRatingResponse(
    @SerializedName("agenda_session_id")
    val agendaSessionId: Int,
    @SerializedName("agenda_session_rating_id")
    val agendaBrileTiaId: Int,
    @SerializedName("agenda_session_answer_ids")
    val agendaSessionAnswersIds: List<Int>?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("open_question_response")
    val openQuestionResponse: String?
)
