/*
 * Despite its name, it returns one value: the repository's getUserCached result as a Single of
 * Optional, which lets it express an absent user.
 */
package user.usecase

import app.optional.Optional
import schedulers.SchedulersFacade
import app.usecase.base.SingleSubscribeUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single
import repository.UserProfileRepository

class GetUserStreamUseCase(
    private val _userRepository: UserProfileRepository,
    schedulersFacade: SchedulersFacade
) : SingleSubscribeUseCase<Optional<UserDomainModel>>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    /**
     * Callers must unwrap the Optional before using the user.
     */
    fun execute(): Single<Optional<UserDomainModel>> {
        return subscribeOnSubscribeScheduler(_userRepository.getUserCached())
    }

}
