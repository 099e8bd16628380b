/*
 * Fetches a list of EventDomainModel from MeetingRepository.getEvents and returns it through the
 * inherited toSubscribeOn.
 */
package app.binding

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import com.quaderel.domain.event.model.EventDomainModel
import eventdata.GetEventsDomainBody
import io.reactivex.Single
import schedulers.SchedulersFacade

class FetchEventsInRange(
    schedulers: SchedulersFacade,
    private val _restDomainRepository: MeetingRepository
) : SingleUseCase<GetEventsDomainBody, List<EventDomainModel>>(
    main = schedulers.mainScheduler,
    subscription = schedulers.subscribeScheduler
) {

    fun execute(
        argument: GetEventsDomainBody
    ): Single<List<EventDomainModel>> {
        // eventGroupId and nextPageEventId are taken from the body and passed positionally in that
        // order, so swapping the parameters of getEvents would silently mix them up.
        return _restDomainRepository.getEvents(
            argument.eventGroupId,
            argument.nextPageEventId
        ).toSubscribeOn()
    }

}
