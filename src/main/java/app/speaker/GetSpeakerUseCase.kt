/*
 * Observes one speaker by id. Only speakerId is taken from the argument, and each
 * SpeakerDomainModel the repository emits is forwarded, so the stream may emit more than once.
 */
package app.speaker

import app.usecase.base.ObservableUseCase
import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.Observable
import schedulers.SchedulersFacade
import repository.SpeakerRepository
import speakers.domain.SpeakerIdArgument

class GetSpeakerUseCase(
    private val _speakersRepository: SpeakerRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<SpeakerIdArgument, SpeakerDomainModel>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    fun execute(argument: SpeakerIdArgument): Observable<SpeakerDomainModel> =
        _speakersRepository.getSpeaker(argument.speakerId)
            .subscribeOnSubscribeScheduler()
}
