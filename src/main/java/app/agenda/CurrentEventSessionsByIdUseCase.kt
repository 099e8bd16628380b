/*
 * Fetches the user's own sessions for the event id stored in settings. The work runs on the
 * subscribe scheduler, and no hop to the main scheduler is applied here.
 */
package app.agenda

import agenda4.AgendaSessionDomainModel
import io.reactivex.Single
import repository.AgendaRepository2
import repository.EventSettings
import schedulers.SchedulersFacade
import app.usecase.base.SingleSubscribeUseCase

class CurrentEventSessionsByIdUseCase(
    private val _storageRepository: EventSettings,
    private val _sessionsRepository: AgendaRepository2,
    facade: SchedulersFacade
) : SingleSubscribeUseCase<List<AgendaSessionDomainModel>>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun getSessions(): Single<List<AgendaSessionDomainModel>> {
        // If no current event is set, this throws synchronously while getSessions is called. It
        // does not arrive as an error in the Single, so callers must catch it.
        return _storageRepository.currentEventId
            ?.let { eventId ->
                _sessionsRepository.getMySessions(eventId)
                    .subscribeOnSubscribeScheduler()
            }
            ?: throw IllegalStateException("Current event is not available!")
    }

}
