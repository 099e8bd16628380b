/*
 * Unpacks the body's old password, new password and confirmation into the meeting repository's
 * changePassword and returns its Single<Boolean> after the inherited subscribeOnSubscribeScheduler
 * step; the facade's schedulers go to the base class.
 */
package app.invitation

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade

class UpdateDomainUseCase(
        private val _restDomainRepository: MeetingRepository,
        schedulersFacade: SchedulersFacade
) : SingleUseCase<UpdateDomainBody, Boolean>(schedulersFacade.mainScheduler(), schedulersFacade.subscribeScheduler()) {

    fun updateDomain(argument: UpdateDomainBody): Single<Boolean> = _restDomainRepository
            .changePassword(argument.oldPassword, argument.newPassword, argument.newPasswordConfirmation)
            .let(this::subscribeOnSubscribeScheduler)

}
