package agenda2

import agenda4.AgendaSessionDomainModel

/**
 * Describes one toggle of an agenda session: its event and component, the full session with its
 * tickets, and whether the session is now selected.
 */
data class HandleAgendaSessionSelectionDomainBody(val eventId: Int,
                                             val componentId: Int,
                                             val session: AgendaSessionDomainModel,
                                             val isSelected: Boolean) {
    override fun toString(): String {
        return "HandleAgendaSessionSelectionDomainBody(eventId=$eventId, componentId=$componentId, session=$session, isSelected=$isSelected)"
    }
}
