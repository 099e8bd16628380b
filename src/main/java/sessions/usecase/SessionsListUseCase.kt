package sessions.usecase

import app.agenda.domainbody.DeleteAgendaSessionQuestionDomainBody
import app.usecase.base.SingleUseCase
import io.reactivex.Single as p_2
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

    /**
     * Work runs on the subscribe scheduler; the base class receives the main scheduler as well.
     */
    fun execute(domainBody: DeleteAgendaSessionQuestionDomainBody): p_2<Boolean> {
        return _sessionsRepository.deleteAgendaSessionQuestion(domainBody)
            .subscribeOnSubscribeScheduler()
    }

}
