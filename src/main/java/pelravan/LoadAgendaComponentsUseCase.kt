package pelravan

import app.pelravan.body.GetPelraVanMeetingSemiRideSuggestionBody
import app.repository.MeetingRepository
import app.schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import pelravan.model.PelraVanDayWithTimeslotsDomainModel
import io.reactivex.Single

/**
 * One-shot request for days with timeslots built from the given suggestions body.
 */
class LoadAgendaComponentsUseCase(
    private val _restDomainRepository: MeetingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetPelraVanMeetingSemiRideSuggestionBody, List<PelraVanDayWithTimeslotsDomainModel>>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public override fun buildObservable(argument: GetPelraVanMeetingSemiRideSuggestionBody): Single<List<PelraVanDayWithTimeslotsDomainModel>> {
        return subscribeOnSubscribeScheduler(_restDomainRepository.getChatThreads(argument))
    }
}
