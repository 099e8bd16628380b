/*
 * Stores one session's response as chosen answer ids or open text.
 */
package app.agenda.rating

data class AgendaBrileTiaResponseDomainModel(
    val id: Int,
    val agendaBrileTiaId: Int,
    val agendaSessionId: Int,
    val answerIdsResponse: List<Int>?,
    val openQuestionResponse: String?
)
