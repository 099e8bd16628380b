/*
 * Carries the four ids that pick which session ticket to buy; the selection use case builds it.
 */
package agenda2

data class BuyAgendaSessionTicketDomainBody(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int,
    val ticketId: Int
) {
    override fun toString(): String {
        return "BuyAgendaSessionTicketDomainBody(eventId=$eventId, componentId=$componentId, sessionId=$sessionId, ticketId=$ticketId)"
    }
}
