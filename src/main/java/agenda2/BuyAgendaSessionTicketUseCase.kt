/*
 * Buys a session ticket by passing the request body to the repository's buyTicket and returning
 * that Single, set to subscribe on the facade's subscribe scheduler.
 */
package agenda2

import io.reactivex.Single

import app.usecase.base.SingleUseCase

import schedulers.SchedulersFacade

import repository.AgendaRepository2

class BuyAgendaSessionTicketUseCase(
    private val _sessionsRepository: AgendaRepository2,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<BuyAgendaSessionTicketDomainBody, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    /**
     * The selection use case calls this directly and folds the returned Single into its own flow.
     */
    fun createObservable(domainBody: BuyAgendaSessionTicketDomainBody): Single<Boolean> {
        return subscribeOnSubscribeScheduler(_sessionsRepository.buyTicket(domainBody))
    }
}
