/*
 * Streams meeting lists from PelraVanRepository.getMeetings through subscribeOnSubscribeScheduler;
 * as an ObservableUseCase it can emit repeatedly, and each list is passed on without filtering or
 * mapping.
 */
package pelravan

import app.pelravan.body.ObservePelraVanMeetingsDomainBody as ObservePelraVanMeetingsBody
import schedulers.SchedulersFacade
import app.usecase.base.ObservableUseCase
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import io.reactivex.Observable
import repository.PelraVanRepository

class LoadPelraVanMeetingsUseCase(
    private val _pelraVanRepository: PelraVanRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObservePelraVanMeetingsBody, List<PelraVanMeetingDomainModel>>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public fun buildObservable(argument: ObservePelraVanMeetingsBody): Observable<List<PelraVanMeetingDomainModel>> {
        return subscribeOnSubscribeScheduler(_pelraVanRepository.getMeetings(argument))
    }
}
