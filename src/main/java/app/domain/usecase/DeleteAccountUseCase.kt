/*
 * Deletes the signed-in user's account by calling MeetingRepository clearCache() and then clearing
 * local event storage.
 */
package app.domain.usecase

import app.repository.MeetingRepository
import app.usecase.base.SingleSubscribeUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.EventSettings
import repository.SessionPreferences

class DeleteAccountUseCase(schedulersFacade: SchedulersFacade,
                           private val _restDomainRepository: MeetingRepository,
                           private val _authorizationRepository: SessionPreferences,
                           private val _storageRepository: EventSettings):
                            SingleSubscribeUseCase<Boolean>(schedulersFacade.observeScheduler, schedulersFacade.subscribeScheduler) {

    fun deleteAccount(): Single<Boolean> {
        // If getIsSignedIn() is false this throws at call time, before any Single exists, so
        // subscribers get no error signal.
        return if (_authorizationRepository.getIsSignedIn()) {
            // Storage is cleared only after clearCache succeeds; if clearCache fails, the error
            // reaches the subscriber and local storage stays as it was. The emitted Boolean is
            // clearCache's own value, passed on unchanged by doOnSuccess.
            subscribeOnSubscribeScheduler(_restDomainRepository.clearCache().doOnSuccess { _ ->
                _storageRepository.clearStorage()
            })
        } else {
            throw IllegalStateException("Can't delete account, because user is not authorized")
        }
    }
}
