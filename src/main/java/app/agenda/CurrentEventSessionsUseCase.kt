/*
 * Fetches the current event's sessions grouped by day from the agenda repository, using the stored
 * event id. The work runs on the subscribe scheduler.
 */
package app.agenda

import agenda4.AgendaSessionDomainModel
import io.reactivex.Single
import repository.AgendaRepository2
import repository.EventSettings
import schedulers.SchedulersFacade
import app.usecase.base.SingleSubscribeUseCase

class CurrentEventSessionsUseCase(
    private val _storageRepository: EventSettings,
    private val _sessionsRepository: AgendaRepository2,
    facade: SchedulersFacade
) : SingleSubscribeUseCase<List<AgendaSessionDomainModel>>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun getSessions(): Single<List<AgendaSessionDomainModel>> {
        // A missing event id throws immediately at call time, not through the returned Single.
        return _storageRepository.currentEventId
            ?.let { eventId ->
                _sessionsRepository.getSessionsByDay(eventId)
                    .subscribeOnSubscribeScheduler()
            }
            ?: throw IllegalStateException("Current event is not available!")
    }

}
