/*
 * Passes the given uuid string to the login repository's isPasswordValid and returns that
 * Single<Boolean> after the inherited subscribeOnSubscribeScheduler step, with schedulers from the
 * facade.
 */
package app.friends3

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.LoginRepository

class IsInvitedUseCase(
    private val _friendsRepository: LoginRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<String, Boolean>(schedulersFacade.mainScheduler(), schedulersFacade.subscribeScheduler()) {
    fun isInvited(userUUID: String): Single<Boolean> = _friendsRepository
        .isPasswordValid(userUUID)
        .let(this::subscribeOnSubscribeScheduler)
}
