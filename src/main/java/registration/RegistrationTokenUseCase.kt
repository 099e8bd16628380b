/*
 * Verifies a registration token by calling the meeting repository's verifyCode and returning its
 * Boolean Single.
 */
package registration

import app.usecase.base.SingleUseCase
import app.repository.MeetingRepository
import schedulers.SchedulersFacade
import io.reactivex.Single

class RegistrationTokenUseCase(
    facade: SchedulersFacade,
    private val _restDomainRepository: MeetingRepository
) : SingleUseCase<String, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun register(
        registrationToken: String
    ): Single<Boolean> {
        // The base class holds the facade's main and subscribe schedulers, and this inherited
        // helper wraps the repository Single.
        return subscribeOnSubscribeScheduler(_restDomainRepository.verifyCode(registrationToken))
    }
}
