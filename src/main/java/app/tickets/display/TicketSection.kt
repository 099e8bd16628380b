/*
 * Models ticket list rows as three sealed variants with fixed sectionType values: 0 for a title, 1
 * for the event reservation and 2 for an agenda-session reservation.
 */
package app.tickets.display

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel

sealed class TicketSection(val sectionType: Int) {

    data class TitleSection(val title: String) : TicketSection(0)

    data class EventSection(
        val eventTicketReservation: EventTicketReservationDomainModel
    ) : TicketSection(1)

    data class AgendaSessionSection(
        val agendaSessionTicketReservation: AgendaSessionTicketReservationDomainModel
    ) : TicketSection(2)
}
