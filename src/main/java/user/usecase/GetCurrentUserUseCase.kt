/*
 * Loads the user through the repository's getUser as a Single. It takes no argument, so it extends
 * SingleSubscribeUseCase with only a result type.
 */
package user.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleSubscribeUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single
import repository.UserProfileRepository

class GetCurrentUserUseCase(
    private val _userRepository: UserProfileRepository,
    schedulersFacade: SchedulersFacade
) : SingleSubscribeUseCase<UserDomainModel>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    /**
     * Each call builds a new Single from getUser.
     */
    fun execute(): Single<UserDomainModel> {
        return subscribeOnSubscribeScheduler(_userRepository.getUser())
    }

}
