/*
 * Takes the same body type as LoadPelraVanMeetingsUseCase but calls
 * PelraVanRepository.getRequests, which yields day-with-meetings lists instead of flat meeting
 * lists. The stream is only wrapped by subscribeOnSubscribeScheduler, with no further mapping.
 */
package pelravan

import app.pelravan.body.ObservePelraVanMeetingsDomainBody as ObservePelraVanMeetingsBody
import schedulers.SchedulersFacade
import app.usecase.base.ObservableUseCase
import pelravan.model.PelraVanDayWithMeetingsDomainModel
import io.reactivex.Observable
import repository.PelraVanRepository

class LoadPelraVanSessionsUseCase(
    private val _pelraVanRepository: PelraVanRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObservePelraVanMeetingsBody, List<PelraVanDayWithMeetingsDomainModel>>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public fun buildObservable(argument: ObservePelraVanMeetingsBody): Observable<List<PelraVanDayWithMeetingsDomainModel>> {
        return subscribeOnSubscribeScheduler(_pelraVanRepository.getRequests(argument))
    }
}
