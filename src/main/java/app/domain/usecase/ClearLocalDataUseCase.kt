/*
 * Clears local event storage for a signed-in user once the MeetingRepository hasSession() call
 * settles, and returns that call's result.
 */
package app.domain.usecase

import app.repository.MeetingRepository
import app.usecase.base.SingleSubscribeUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.EventSettings
import repository.SessionPreferences

class ClearLocalDataUseCase(schedulersFacade: SchedulersFacade,
                            private val _restDomainRepository: MeetingRepository,
                            private val _authorizationRepository: SessionPreferences,
                            private val _storageRepository: EventSettings):
                                SingleSubscribeUseCase<Boolean>(schedulersFacade.observeScheduler, schedulersFacade.subscribeScheduler) {

    fun clearLocalData(): Single<Boolean> {
        // When getIsSignedIn() is false nothing is cleared and the result is true at once.
        return if (_authorizationRepository.getIsSignedIn()) {
            // clearStorage runs on success and on error alike; doOnError only observes, so a
            // hasSession error still reaches the subscriber after storage is wiped, and a success
            // passes its value on unchanged.
            subscribeOnSubscribeScheduler(_restDomainRepository.hasSession()
                    .doOnSuccess { _storageRepository.clearStorage() }
                    .doOnError { _storageRepository.clearStorage() })
        } else {
            Single.just(true)
        }
    }
}
