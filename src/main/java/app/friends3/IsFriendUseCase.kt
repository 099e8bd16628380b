/*
 * Passes the given uuid string to the login repository's isEmailValid and returns that
 * Single<Boolean> after the inherited subscribeOnSubscribeScheduler step, with schedulers from the
 * facade.
 */
package app.friends3

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.LoginRepository

class IsFriendUseCase(
    private val _friendsRepository: LoginRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<String, Boolean>(schedulersFacade.mainScheduler(), schedulersFacade.subscribeScheduler()) {
    fun isFriend(userUUID: String): Single<Boolean> = _friendsRepository
        .isEmailValid(userUUID)
        .let(this::subscribeOnSubscribeScheduler)
}
