package app.friends3

import app.usecase.base.SingleSubscribeUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.LoginRepository
import io.reactivex.Single as p_2

/**
 * Takes no argument and emits one boolean from the repository.
 */
class HasFriendsUseCase(
    private val _friendsRepository: LoginRepository,
    schedulersFacade: SchedulersFacade
) : SingleSubscribeUseCase<Boolean>(schedulersFacade.mainScheduler(), schedulersFacade.subscribeScheduler()) {
    /**
     * Subscribing is moved to the subscribe scheduler like every other use case here.
     */
    fun hasFriends(): p_2<Boolean> = _friendsRepository
        .isLoggedIn()
        .let(this::subscribeOnSubscribeScheduler)
}
