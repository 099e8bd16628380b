/*
 * Passes a GetEventsByLocationDomainBody to MeetingRepository.getEventsByFilter and returns the
 * list of EventDomainModel through toSubscribeOn, inherited from SingleUseCase, whose constructor
 * receives the facade's main and subscribe schedulers.
 */
package app.binding

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import com.quaderel.domain.event.model.EventDomainModel
import eventdata.GetEventsByLocationDomainBody
import io.reactivex.Single
import schedulers.SchedulersFacade

class FetchEventsByQuery(
    schedulers: SchedulersFacade,
    private val _restDomainRepository: MeetingRepository
) : SingleUseCase<GetEventsByLocationDomainBody, List<EventDomainModel>>(
    main = schedulers.mainScheduler,
    subscription = schedulers.subscribeScheduler
) {

    fun execute(
        argument: GetEventsByLocationDomainBody
    ): Single<List<EventDomainModel>> {
        return _restDomainRepository.getEventsByFilter(argument)
            .toSubscribeOn()
    }

}
