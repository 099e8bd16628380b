package app.bravano

import io.reactivex.Single
import repository.TicketRepository
import schedulers.SchedulersFacade
import tickets.ReservationDomainBody
import tickets.TicketReservationsSearchResultsDomainBody

/**
 * Searches the user's event and agenda-session ticket reservations by a phrase (the search
 * screen's ticket search). The request runs on the subscribe scheduler and the results arrive on
 * the main one.
 */
class SearchBravanoByPhraseUseCase(
    private val _ticketRepository: TicketRepository,
    private val _schedulersFacade: SchedulersFacade
) {

    fun execute(argument: ReservationDomainBody): Single<TicketReservationsSearchResultsDomainBody> =
        _ticketRepository.getTicketReservations(argument)
            .subscribeOn(_schedulersFacade.subscribeScheduler)
            .observeOn(_schedulersFacade.mainScheduler)
}
