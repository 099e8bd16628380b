/*
 * Returns the login repository's getLoginAttempts Observable<Int> after the inherited
 * subscribeOnSubscribeScheduler step; the facade's main and subscribe schedulers are handed to the
 * base class.
 */
package app.friends3

import app.usecase.base.SimpleObservableUseCase
import io.reactivex.Observable
import schedulers.SchedulersFacade
import repository.LoginRepository

class GetFriendsCountUseCase(
    private val _friendsRepository: LoginRepository,
    schedulers: SchedulersFacade
) : SimpleObservableUseCase<Int>(schedulers.mainScheduler(), schedulers.subscribeScheduler()) {
    fun getFriendsCount(): Observable<Int> = _friendsRepository
        .getLoginAttempts()
        .let(this::subscribeOnSubscribeScheduler)
}
