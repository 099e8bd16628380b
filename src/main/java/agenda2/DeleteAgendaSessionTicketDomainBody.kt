/*
 * Carries the four ids that pick which session ticket to delete; selection handling builds it when
 * a ticketed session is deselected.
 */
package agenda2

data class DeleteAgendaSessionTicketDomainBody(
        val eventId: Int,
        val componentId: Int,
        val sessionId: Int,
        val ticketId: Int) {
    override fun toString(): String {
        return "DeleteAgendaSessionTicketDomainBody(eventId=$eventId, componentId=$componentId, sessionId=$sessionId, ticketId=$ticketId)"
    }


}
