/*
 * Changes the signed-in user's email as one RxJava Single. It reads the current user, then logs in
 * again with that user's stored phone value and the supplied password. It then saves a copy of the
 * user whose phone field holds the new address. Each step starts only after the previous one
 * emits, so an error at any stage ends the chain and Success is never emitted.
 */
package app.settings.email

import app.login.LoginDomainModel
import app.login.LoginWithEmailDomainBody
import app.login.LoginWithEmailUseCase
import app.usecase.base.SingleUseCase
import com.quaderel.domain.settings.editprofile.EditProfileState
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single
import io.reactivex.SingleSource
import schedulers.SchedulersFacade
import repository.UserProfileRepository
import user.usecase.EditProfileUseCase
import userprofile.UpdateMyProfileDomainBody

class ChangeEmailUseCase constructor(
    private val userRepository: UserProfileRepository,
    private val updateMyProfileUseCase: EditProfileUseCase,
    private val loginUserWithEmailUseCase: LoginWithEmailUseCase,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ChangeEmailDomainBody, ChangeEmailState.Success>(
    subscription = schedulersFacade.subscribeScheduler(),
    main = schedulersFacade.observeScheduler()
) {

    // region Public

    fun changeEmail(argument: ChangeEmailDomainBody): Single<ChangeEmailState.Success> {
        // firstOrError takes only the first current-user emission, so a stream that completes
        // empty fails the Single instead of waiting.
        return subscribeOnSubscribeScheduler(
            userRepository.getCurrentUser().firstOrError()
                .flatMap { currentUser ->
                    changeEmailAndRefresh(
                        argument,
                        currentUser
                    )
                }
                .flatMap { state -> toSuccess(state) })
    }

    // endregion

    // region Private

    private fun changeEmailAndRefresh(
        argument: ChangeEmailDomainBody,
        currentUser: UserDomainModel
    ): SingleSource<EditProfileState> =
        loginUserWithEmailUseCase.execute(
            LoginWithEmailDomainBody(
                email = currentUser.phone!!,
                password = argument.password
            )
        )
            .flatMap { loginResult -> updateProfile(currentUser, argument, loginResult) }

    /**
     * The login result is not read; the update sends the user copy with phone replaced by newEmail
     * and null as the second field.
     */
    private fun updateProfile(
        currentUser: UserDomainModel,
        argument: ChangeEmailDomainBody,
        loginResult: LoginDomainModel
    ): SingleSource<EditProfileState> =
        updateMyProfileUseCase.execute(
            UpdateMyProfileDomainBody(
                currentUser.copy(phone = argument.newEmail),
                null
            )
        )

    /**
     * The edit state is discarded, so any successful update maps to the one Success object.
     */
    private fun toSuccess(state: EditProfileState): SingleSource<ChangeEmailState.Success> =
        Single.just(ChangeEmailState.Success)

    // endregion
}
