/*
 * Loads the agenda sessions of one speaker as a one-shot list. The raw speaker id string is passed
 * to the sessions repository and its Single is returned unchanged.
 */
package app.speaker

import agenda4.AgendaSessionDomainModel
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.AgendaRepository2 as SessionsRepository

/**
 * SessionsRepository here is the import alias for AgendaRepository2.
 */
class GetSpeakerSessionsUseCase(
    private val _sessionsRepository: SessionsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<String, List<AgendaSessionDomainModel>>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    fun execute(speakerId: String): Single<List<AgendaSessionDomainModel>> =
        _sessionsRepository.getSessionsBySpeaker(speakerId)
            .subscribeOnSubscribeScheduler()

}
