/*
 * Observes the speaker list for the given body, passing it whole to observeSpeakers. Every list
 * the repository emits reaches the subscriber unchanged, on the schedulers the constructor hands
 * to the base class.
 */
package app.speaker

import app.usecase.base.ObservableUseCase
import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.Observable
import schedulers.SchedulersFacade
import repository.SpeakerRepository
import speakers.domain.ObserveSpeakersDomainBody

class GetSpeakersUseCase(
    private val _speakersRepository: SpeakerRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveSpeakersDomainBody, List<SpeakerDomainModel>>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    fun execute(argument: ObserveSpeakersDomainBody): Observable<List<SpeakerDomainModel>> =
        _speakersRepository.observeSpeakers(argument)
            .subscribeOnSubscribeScheduler()
}
