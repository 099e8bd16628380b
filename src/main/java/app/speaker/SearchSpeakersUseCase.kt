/*
 * Runs a one-shot speaker search by handing the whole SearchSpeakersDomainBody, query text and
 * component id, to the repository. Its list Single is returned unchanged, so all matching happens
 * in the repository.
 */
package app.speaker

import app.usecase.base.SingleUseCase
import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.SpeakerRepository

class SearchSpeakersUseCase(
    private val _speakersRepository: SpeakerRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SearchSpeakersDomainBody, List<SpeakerDomainModel>>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    fun execute(argument: SearchSpeakersDomainBody): Single<List<SpeakerDomainModel>> =
        _speakersRepository.searchSpeakers(argument)
            .subscribeOnSubscribeScheduler()
}
