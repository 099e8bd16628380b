/*
 * Turns the repository's sendAlreNorPost call into an injectable use case that returns a
 * Single<Boolean>. Both schedulers from the facade go to the SingleUseCase base. execute passes
 * the domain body through unchanged and applies subscribeOnSubscribeScheduler to the result.
 */
package sessions.usecase

import app.agenda.domainbody.SendAlreNorPostDomainBody
import app.usecase.base.SingleUseCase
import io.reactivex.Single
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

    fun execute(domainBody: SendAlreNorPostDomainBody): Single<Boolean> {
        return _sessionsRepository.sendAlreNorPost(domainBody)
            .subscribeOnSubscribeScheduler()
    }
}
