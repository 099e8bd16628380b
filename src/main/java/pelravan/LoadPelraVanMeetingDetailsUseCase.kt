/*
 * Streams lists of day-with-sessions models from PelraVanRepository.getSchedules as an
 * ObservableUseCase, so unlike the Single-based use cases it can deliver several lists over time.
 * It only wraps the stream with subscribeOnSubscribeScheduler and adds no mapping.
 */
package pelravan

import app.pelravan.body.ObserveEventDaysWithBMSessionsDomainBody as ObserveEventDaysWithBMSessionsBody
import schedulers.SchedulersFacade
import app.usecase.base.ObservableUseCase
import pelravan.model.PelraVanDayWithSessionsDomainModel
import io.reactivex.Observable
import repository.PelraVanRepository

class LoadPelraVanMeetingDetailsUseCase(
    private val _pelraVanRepository: PelraVanRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveEventDaysWithBMSessionsBody, List<PelraVanDayWithSessionsDomainModel>>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public fun buildObservable(argument: ObserveEventDaysWithBMSessionsBody): Observable<List<PelraVanDayWithSessionsDomainModel>> {
        return subscribeOnSubscribeScheduler(_pelraVanRepository.getSchedules(argument))
    }
}
