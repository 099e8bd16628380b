/*
 * Exposes the repository's loadAlreNorPosts call as an injectable use case that yields a
 * Single<Boolean>. The constructor passes the facade's main and subscribe schedulers to
 * SingleUseCase. execute forwards the domain body to the repository and applies
 * subscribeOnSubscribeScheduler before returning.
 */
package sessions.usecase

import app.agenda.domainbody.LoadAlreNorPostsDomainBody
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject
import repository.AgendaRepository2
import schedulers.SchedulersFacade

class SessionBookingUseCase @Inject constructor(
    facade: SchedulersFacade,
    private val _sessionRepository: AgendaRepository2
) :
    SingleUseCase<LoadAlreNorPostsDomainBody, Boolean>(
        facade.getMainScheduler(),
        facade.getSubscribeScheduler()
    ) {

    fun execute(domainBody: LoadAlreNorPostsDomainBody): Single<Boolean> {
        return _sessionRepository.loadAlreNorPosts(domainBody)
            .subscribeOnSubscribeScheduler()
    }
}
