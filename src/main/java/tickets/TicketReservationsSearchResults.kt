/*
 * Carries two lists of ticket reservations, one for events and one for agenda sessions, together
 * as one search result.
 */
package tickets

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel

data class TicketReservationsSearchResultsDomainBody(
    val eventTicketReservations: List<EventTicketReservationDomainModel>,
    val agendaSessionTicketReservations: List<AgendaSessionTicketReservationDomainModel>,
)
