/*
 * Returns the day-with-timeslots list from MeetingRepository.getChatThreads for the given body,
 * wrapped by the base class's subscribeOnSubscribeScheduler. Nothing is filtered or mapped here,
 * and this class adds no handling for empty lists or errors.
 */
package pelravan

import app.pelravan.body.GetPelraVanMeetingSemiRideSuggestionDomainBody as GetPelraVanMeetingSemiRideSuggestionBody
import app.repository.MeetingRepository
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import pelravan.model.PelraVanDayWithTimeslotsDomainModel
import io.reactivex.Single

class LoadAgendaComponentsUseCase(
    private val _restDomainRepository: MeetingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetPelraVanMeetingSemiRideSuggestionBody, List<PelraVanDayWithTimeslotsDomainModel>>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public fun buildObservable(argument: GetPelraVanMeetingSemiRideSuggestionBody): Single<List<PelraVanDayWithTimeslotsDomainModel>> {
        return subscribeOnSubscribeScheduler(_restDomainRepository.getChatThreads(argument))
    }
}
