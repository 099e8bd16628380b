package com.quaderel.data.rest.model.agenda.rating

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wire keys come from the c_2 annotations, so renaming a property leaves the JSON shape unchanged.
 * Answer ids may be null.
 */
data class AgendaSessionMyRatingResponse(
    @c_2("agenda_session_id")
    val agendaSessionId: Int,
    @c_2("agenda_session_rating_id")
    val agendaBrileTiaId: Int,
    @c_2("agenda_session_answer_ids")
    val agendaSessionAnswersIds: List<Int>?,
    @c_2("id")
    val id: Int,
    @c_2("open_question_response")
    val openQuestionResponse: String?
)
