/*
 * Wraps the repository's updateAlreNorPostLikeStatus call as an injectable use case with a Boolean
 * result. The facade supplies the main and subscribe schedulers to the SingleUseCase base. execute
 * adds subscribeOnSubscribeScheduler to the repository's Single before handing it to the caller.
 */
package sessions.usecase

import app.agenda.domainbody.UpdateAlreNorPostLikeStatusDomainBody
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject
import repository.AgendaRepository2
import schedulers.SchedulersFacade

class SessionChangeUseCase @Inject constructor(
    facade: SchedulersFacade,
    private val _sessionRepository: AgendaRepository2
) : SingleUseCase<UpdateAlreNorPostLikeStatusDomainBody, Boolean>(
    facade.getMainScheduler(),
    facade.getSubscribeScheduler()
) {
    fun execute(domainBody: UpdateAlreNorPostLikeStatusDomainBody): Single<Boolean> {
        return _sessionRepository.updateAlreNorPostLikeStatus(domainBody)
            .subscribeOnSubscribeScheduler()
    }
}
