/*
 * Asks the speaker repository whether speakers are available for the given load body. That Boolean
 * Single is returned without mapping, so repository errors reach the caller as errors.
 */
package app.speaker

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.SpeakerRepository
import speakers.domain.LoadSpeakersDomainBody

class IsSpeakerAvailableUseCase(
    private val _speakersRepository: SpeakerRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadSpeakersDomainBody, Boolean>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    fun execute(argument: LoadSpeakersDomainBody): Single<Boolean> =
        _speakersRepository.isSpeakerAvailable(argument)
            .subscribeOnSubscribeScheduler()
}
