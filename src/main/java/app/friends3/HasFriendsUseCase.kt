/*
 * Returns the login repository's isLoggedIn Single<Boolean> after the inherited
 * subscribeOnSubscribeScheduler step; the facade's main and subscribe schedulers are handed to the
 * base class.
 */
package app.friends3

import app.usecase.base.SingleSubscribeUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.LoginRepository

class HasFriendsUseCase(
    private val _friendsRepository: LoginRepository,
    schedulersFacade: SchedulersFacade
) : SingleSubscribeUseCase<Boolean>(schedulersFacade.mainScheduler(), schedulersFacade.subscribeScheduler()) {
    fun hasFriends(): Single<Boolean> = _friendsRepository
        .isLoggedIn()
        .let(this::subscribeOnSubscribeScheduler)
}
