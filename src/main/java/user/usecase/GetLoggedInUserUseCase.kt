/*
 * Exposes the repository's getCurrentUser Observable of UserDomainModel, so subscribers may
 * receive more than one user value.
 */
package user.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SimpleObservableUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import repository.UserProfileRepository

class GetLoggedInUserUseCase(
    private val _userRepository: UserProfileRepository,
    schedulersFacade: SchedulersFacade
) : SimpleObservableUseCase<UserDomainModel>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    /**
     * This is named getLoggedInUser rather than execute, unlike the other user use cases here.
     */
    fun getLoggedInUser(): Observable<UserDomainModel> {
        return subscribeOnSubscribeScheduler(_userRepository.getCurrentUser())
    }

}
