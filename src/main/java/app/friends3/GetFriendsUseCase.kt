/*
 * Returns the login repository's getLoginHistory stream of InvitationStatus lists after the
 * inherited subscribeOnSubscribeScheduler step; the facade's main and subscribe schedulers go to
 * the base class.
 */
package app.friends3

import app.usecase.base.SimpleObservableUseCase
import io.reactivex.Observable
import schedulers.SchedulersFacade
import repository.LoginRepository

class GetFriendsUseCase(
        private val _friendsRepository: LoginRepository,
        schedulersFacade: SchedulersFacade
) : SimpleObservableUseCase<List<InvitationStatus>>(schedulersFacade.mainScheduler(), schedulersFacade.subscribeScheduler()) {
    fun getFriends(): Observable<List<InvitationStatus>> = _friendsRepository
        .getLoginHistory()
        .let(this::subscribeOnSubscribeScheduler)
}
