/*
 * Passes a SearchForEventsDomainBody to MeetingRepository.getEventDetails and returns the
 * EventDetailsDomainModel Single through toSubscribeOn, inherited from SingleUseCase, whose
 * constructor receives the facade's main and subscribe schedulers.
 */
package app.binding

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import eventdata.EventDetailsDomainModel
import eventdata.SearchForEventsDomainBody
import io.reactivex.Single
import schedulers.SchedulersFacade

class FetchRemoteEventInfo(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: MeetingRepository
) : SingleUseCase<SearchForEventsDomainBody, EventDetailsDomainModel>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    fun execute(
        argument: SearchForEventsDomainBody
    ): Single<EventDetailsDomainModel> {
        return _restDomainRepository.getEventDetails(argument)
            .toSubscribeOn()
    }

}
