/*
 * Fetches a single event from MeetingRepository by id and returns it through the inherited
 * toSubscribeOn.
 */
package app.binding

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import com.quaderel.domain.event.model.EventDomainModel
import eventdata.EventIdDomainBody
import io.reactivex.Single
import schedulers.SchedulersFacade

class FetchEventById(
    facade: SchedulersFacade,
    private val _restDomainRepository: MeetingRepository
) : SingleUseCase<EventIdDomainBody, EventDomainModel>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(
        domainBody: EventIdDomainBody
    ): Single<EventDomainModel> {
        // Only eventId is taken from the body; no other fields of the body reach getEventById.
        return _restDomainRepository.getEventById(domainBody.eventId)
            .toSubscribeOn()
    }

}
