package app.speaker

import agenda4.AgendaSessionDomainModel
import app.usecase.base.SingleUseCase
import rx.Single
import schedulers.SchedulersFacade
import repository.SessionsRepository

/**
 * Returns the sessions of one speaker as a Single on the subscribe scheduler.
 */
class GetSpeakerSessionsUseCase(
    private val _sessionsRepository: SessionsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<String, List<AgendaSessionDomainModel>>(
    useCaseMainScheduler = schedulersFacade.mainScheduler,
    useCaseSubscribeScheduler = schedulersFacade.subscribeScheduler
) {

    /**
     * The speaker id is passed as given; an empty result is a normal outcome.
     */
    fun execute(speakerId: String): Single<List<AgendaSessionDomainModel>> =
        _sessionsRepository.getSessionsBySpeaker(speakerId)
            .subscribeOnSubscribeScheduler()

}
