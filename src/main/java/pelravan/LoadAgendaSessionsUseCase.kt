/*
 * Returns the day-with-timeslots list from MeetingRepository.getAttendees for the given body
 * through subscribeOnSubscribeScheduler. The class keeps no state and adds no handling, so an
 * empty list or an error is whatever the repository produces.
 */
package pelravan

import app.pelravan.body.GetPelraVanFreeRideSuggestionsDomainBody as GetPelraVanFreeRideSuggestionsBody
import app.repository.MeetingRepository
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import pelravan.model.PelraVanDayWithTimeslotsDomainModel
import io.reactivex.Single

class LoadAgendaSessionsUseCase(
    private val _restDomainRepository: MeetingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetPelraVanFreeRideSuggestionsBody, List<PelraVanDayWithTimeslotsDomainModel>>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public fun buildObservable(argument: GetPelraVanFreeRideSuggestionsBody): Single<List<PelraVanDayWithTimeslotsDomainModel>> {
        return subscribeOnSubscribeScheduler(_restDomainRepository.getAttendees(argument))
    }
}
