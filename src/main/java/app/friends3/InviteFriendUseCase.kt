/*
 * Exposes one call that passes the given user to the login repository's isUserSaved and returns
 * that Single<Boolean> after the inherited subscribeOnSubscribeScheduler step.
 */
package app.friends3

import app.usecase.base.SingleUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.LoginRepository

/**
 * The facade's main and subscribe schedulers are handed to the base class.
 */
class InviteFriendUseCase(
    private val _friendsRepository: LoginRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<UserDomainModel, Boolean>(schedulersFacade.mainScheduler(), schedulersFacade.subscribeScheduler()) {
    fun inviteFriend(user: UserDomainModel): Single<Boolean> = _friendsRepository
            .isUserSaved(user)
            .let(this::subscribeOnSubscribeScheduler)
}
