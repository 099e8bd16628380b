/*
 * Submits an UpdateMyProfileDomainBody through the repository's updateProfile and hands back its
 * EditProfileState Single, wrapped by subscribeOnSubscribeScheduler.
 */
package user.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import com.quaderel.domain.settings.editprofile.EditProfileState
import repository.UserProfileRepository
import userprofile.UpdateMyProfileDomainBody

class EditProfileUseCase(
    private val _userRepository: UserProfileRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<UpdateMyProfileDomainBody, EditProfileState>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    /**
     * No checks happen here, so the argument reaches the repository unchanged.
     */
    fun execute(argument: UpdateMyProfileDomainBody) = subscribeOnSubscribeScheduler(_userRepository.updateProfile(argument))

}
