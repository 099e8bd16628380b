/*
 * Declares ticket data access: two streams, one of events with their tickets and one of session
 * reservations, plus a one-shot availability check and a reservation search.
 */
package repository

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import app.tickets.display.EventWithAllTicketsDomainModel as EventWithAllTickets
import tickets.ReservationDomainBody
import tickets.TicketReservationsSearchResultsDomainBody as TicketReservationsSearchResults
import io.reactivex.Single
import io.reactivex.Observable

interface TicketRepository {

    fun observeEventsWithTickets(): Observable<List<EventWithAllTickets>>

    fun observeAgendaSessionTicketReservations(): Observable<List<AgendaSessionTicketReservationDomainModel>>

    fun isTicketingAvailable(): Single<Boolean>

    /**
     * The only method here that takes input; it returns the search results once.
     */
    fun getTicketReservations(request: ReservationDomainBody): Single<TicketReservationsSearchResults>
}
