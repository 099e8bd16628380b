package agenda3

/**
 * A stored attendee response to a session rating; either list of chosen answer ids or open text
 * may be null.
 */
data class AgendaBrileTiaResponseDB(
    val id: Int,
    val agendaSessionId: Int,
    val agendaBrileTiaId: Int,
    val answerIdsResponse: List<Int>?, // id of the answers option chosen by the attendee
    val openQuestionResponse: String? // (when is an open question) Response of the attendee
)
