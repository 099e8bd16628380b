/*
 * Deletes a session ticket in the same way as the buy use case: the repository's Boolean Single is
 * set to subscribe on the subscribe scheduler and returned.
 */
package agenda2

import io.reactivex.Single

import app.usecase.base.SingleUseCase

import schedulers.SchedulersFacade

import repository.AgendaRepository2

class DeleteAgendaSessionTicketUseCase(
        private val _sessionsRepository: AgendaRepository2,
        schedulersFacade: SchedulersFacade) :
        SingleUseCase<DeleteAgendaSessionTicketDomainBody, Boolean>(schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

    fun createObservable(domainBody: DeleteAgendaSessionTicketDomainBody): Single<Boolean> {
        return subscribeOnSubscribeScheduler(_sessionsRepository.deleteTicket(domainBody))
    }
}
