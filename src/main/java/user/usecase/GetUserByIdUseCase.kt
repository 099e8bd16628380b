/*
 * Looks up a user by a String id through the repository's getUserById and returns an Observable,
 * so values may keep arriving.
 */
package user.usecase

import schedulers.SchedulersFacade
import app.usecase.base.ObservableUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import repository.UserProfileRepository

class GetUserByIdUseCase(
    private val _userRepository: UserProfileRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<String,UserDomainModel>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    /**
     * The id is passed unchanged, and empty or unknown ids are left to the repository.
     */
    fun execute(argument: String): Observable<UserDomainModel> {
        return subscribeOnSubscribeScheduler(_userRepository.getUserById(argument))
    }

}
