/*
 * Bundles an event's display data with its ticket reservations: the event-level reservation may be
 * null, and the agenda-session reservations come as a list that may be empty.
 */
package app.tickets.display

import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel

data class EventWithAllTicketsDomainModel(
    val event: EventDisplayDataDomainModel,
    val eventTicketReservation: EventTicketReservationDomainModel?,
    val agendaSessionTicketReservations: List<AgendaSessionTicketReservationDomainModel>
)
