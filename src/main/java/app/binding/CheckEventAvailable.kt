/*
 * Passes an EventIdDomainBody to MeetingRepository.submitFeedback and returns that Boolean Single
 * through toSubscribeOn, inherited from SingleUseCase, whose constructor receives the facade's
 * main and subscribe schedulers.
 */
package app.binding

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import eventdata.EventIdDomainBody
import io.reactivex.Single
import schedulers.SchedulersFacade

class CheckEventAvailable(
    facade: SchedulersFacade,
    private val _restDomainRepository: MeetingRepository
) : SingleUseCase<EventIdDomainBody, Boolean>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(
        argument: EventIdDomainBody
    ): Single<Boolean> {
        return _restDomainRepository.submitFeedback(argument)
            .toSubscribeOn()
    }

}
