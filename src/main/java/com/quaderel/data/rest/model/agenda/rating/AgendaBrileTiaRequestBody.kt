package com.quaderel.data.rest.model.agenda.rating

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request key is "open_question_answer", while the response reads "open_question_response".
 */
data class AgendaBrileTiaRequestBody(
    @c_2("agenda_session_rating_id")
    val agendaBrileTiaId: Int,
    @c_2("agenda_session_answer_ids")
    val agendaBrileTiaAnswerIds: List<Int>?,
    @c_2("open_question_answer")
    val openQuestionAnswer: String?
)
