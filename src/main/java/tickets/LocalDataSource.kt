package tickets

import app.tickets.display.EventWithAllTicketsDomainModel
import io.reactivex.Observable
import repository.TicketRepository
import schedulers.SchedulersFacade

/**
 * Streams the stored events with their ticket reservations; emits again whenever the local
 * reservations change (after LoadUserTicketsUseCase syncs them).
 */
class LocalDataSource(
    private val ticketRepository: TicketRepository,
    private val schedulersFacade: SchedulersFacade
) {

    fun observeEventTickets(): Observable<List<EventWithAllTicketsDomainModel>> =
        ticketRepository.observeEventsWithTickets()
            .subscribeOn(schedulersFacade.subscribeScheduler)
            .observeOn(schedulersFacade.mainScheduler)
}
