/*
 * Gson-mapped request body that answers one rating by its id, with chosen answer ids and
 * open-question text, both nullable.
 */
package com.quaderel.data.rest.model.agenda.rating

import com.google.gson.annotations.SerializedName

data class AgendaBrileTiaRequestBody(
    @SerializedName("agenda_session_rating_id")
    val agendaBrileTiaId: Int,
    @SerializedName("agenda_session_answer_ids")
    val agendaBrileTiaAnswerIds: List<Int>?,
    @SerializedName("open_question_answer")
    val openQuestionAnswer: String?
)
