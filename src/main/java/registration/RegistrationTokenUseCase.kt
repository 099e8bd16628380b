package registration

import app.usecase.base.SingleUseCase
import app.repository.MeetingRepository
import schedulers.SchedulersFacade
import io.reactivex.Single as p_2

class RegistrationTokenUseCase(
    facade: SchedulersFacade,
    private val _restDomainRepository: MeetingRepository
) : SingleUseCase<String, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun register(
        registrationToken: String
    ): p_2<Boolean> {
        // Despite the name, this delegates to verifyCode with the token, run on the subscribe
        // scheduler.
        return subscribeOnSubscribeScheduler(_restDomainRepository.verifyCode(registrationToken))
    }
}
