package tickets

import io.reactivex.Single
import repository.TicketRepository
import schedulers.SchedulersFacade

/**
 * Syncs the user's event and agenda-session ticket reservations with the server. The stored
 * reservations are replaced in the repository; the Single only reports that the sync finished.
 */
class LoadUserTicketsUseCase(
    private val ticketRepository: TicketRepository,
    private val schedulersFacade: SchedulersFacade
) {

    fun loadUserTickets(): Single<Boolean> =
        ticketRepository.isTicketingAvailable()
            .subscribeOn(schedulersFacade.subscribeScheduler)
            .observeOn(schedulersFacade.mainScheduler)
}
