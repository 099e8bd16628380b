package repository

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import app.tickets.display.EventWithAllTickets
import tickets.ReservationDomainBody
import tickets.TicketReservationsSearchResults

/**
 * Contract for ticket data across events and agenda sessions.
 */
interface TicketRepository {

    fun observeEventsWithTickets(): fn.i_2<List<EventWithAllTickets>>

    fun observeAgendaSessionTicketReservations(): fn.i_2<List<AgendaSessionTicketReservationDomainModel>>

    /**
     * Answered asynchronously, unlike EventSettings.isTicketingEnabled, which returns at once.
     */
    fun isTicketingAvailable(): fn.p_2<Boolean>

    fun getTicketReservations(request: ReservationDomainBody): fn.p_2<TicketReservationsSearchResults>
}
