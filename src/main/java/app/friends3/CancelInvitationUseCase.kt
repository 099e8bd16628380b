/*
 * Exposes one call that asks the login repository's isUserUpdated about the given user and returns
 * that Single<Boolean> after the inherited subscribeOnSubscribeScheduler step.
 */
package app.friends3

import app.usecase.base.SingleUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.LoginRepository

/**
 * Both schedulers come from the facade and go to the base class, which supplies
 * subscribeOnSubscribeScheduler.
 */
class CancelInvitationUseCase(
        private val _friendsRepository: LoginRepository,
        schedulersFacade: SchedulersFacade
) : SingleUseCase<UserDomainModel, Boolean>(schedulersFacade.mainScheduler(), schedulersFacade.subscribeScheduler()) {
    fun cancelInvitation(user: UserDomainModel): Single<Boolean> = _friendsRepository
            .isUserUpdated(user)
            .let(this::subscribeOnSubscribeScheduler)
}
