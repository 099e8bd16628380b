package sessions.usecase

import app.agenda.domainbody.SendAlreNorPostDomainBody
import app.usecase.base.SingleUseCase
import io.reactivex.Single as p_2
import javax.inject.Inject
import repository.AgendaRepository2
import schedulers.SchedulersFacade

class SessionFilterUseCase @Inject constructor(
    facade: SchedulersFacade,
    private val _sessionsRepository: AgendaRepository2
) : SingleUseCase<SendAlreNorPostDomainBody, Boolean>(
    facade.getMainScheduler(),
    facade.getSubscribeScheduler()
) {

    /**
     * Sends the post through the repository and subscribes on the subscribe scheduler before
     * returning.
     */
    fun execute(domainBody: SendAlreNorPostDomainBody): p_2<Boolean> {
        return _sessionsRepository.sendAlreNorPost(domainBody)
            .subscribeOnSubscribeScheduler()
    }
}
