/*
 * Passes a ValidateAccessCodeDomainBody to MeetingRepository.updateEvent and returns the resulting
 * Boolean Single through the inherited toSubscribeOn; the SingleUseCase base receives the facade's
 * main and subscribe schedulers.
 */
package app.binding

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import eventdata.ValidateAccessCodeDomainBody
import io.reactivex.Single
import schedulers.SchedulersFacade

class CheckRemoteEvent(
    facade: SchedulersFacade,
    private val _restDomainRepository: MeetingRepository
) : SingleUseCase<ValidateAccessCodeDomainBody, Boolean>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(
        argument: ValidateAccessCodeDomainBody
    ): Single<Boolean> {
        return _restDomainRepository.updateEvent(argument)
            .toSubscribeOn()
    }

}
