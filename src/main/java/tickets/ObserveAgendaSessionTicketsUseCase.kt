/*
 * Wraps the repository's reservation stream with the facade's schedulers so a view model can
 * subscribe to it as it is.
 */
package tickets

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import io.reactivex.Observable
import repository.TicketRepository
import schedulers.SchedulersFacade

/**
 * Streams the stored agenda-session ticket reservations; emits again whenever they change.
 */
class ObserveAgendaSessionTicketsUseCase(
    private val ticketRepository: TicketRepository,
    private val schedulersFacade: SchedulersFacade
) {

    /**
     * Upstream work runs on the io pool, and every emission, errors included, arrives on the
     * Android main thread.
     */
    fun observeAgendaSessionTickets(): Observable<List<AgendaSessionTicketReservationDomainModel>> =
        ticketRepository.observeAgendaSessionTicketReservations()
            .subscribeOn(schedulersFacade.subscribeScheduler)
            .observeOn(schedulersFacade.mainScheduler)
}
