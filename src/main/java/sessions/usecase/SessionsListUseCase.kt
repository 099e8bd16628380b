/*
 * Exposes the repository's deleteAgendaSessionQuestion call as an injectable use case that yields
 * a Single<Boolean>. The constructor hands the facade's main and subscribe schedulers to
 * SingleUseCase. execute forwards the domain body directly and applies
 * subscribeOnSubscribeScheduler to the returned Single.
 */
package sessions.usecase

import app.agenda.domainbody.DeleteAgendaSessionQuestionDomainBody
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject
import repository.AgendaRepository2
import schedulers.SchedulersFacade

class SessionsListUseCase @Inject constructor(
    facade: SchedulersFacade,
    private val _sessionsRepository: AgendaRepository2
) : SingleUseCase<DeleteAgendaSessionQuestionDomainBody, Boolean>(
    facade.getMainScheduler(),
    facade.getSubscribeScheduler()
) {

    fun execute(domainBody: DeleteAgendaSessionQuestionDomainBody): Single<Boolean> {
        return _sessionsRepository.deleteAgendaSessionQuestion(domainBody)
            .subscribeOnSubscribeScheduler()
    }

}
