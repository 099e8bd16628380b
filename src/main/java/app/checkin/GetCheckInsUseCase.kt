/*
 * Streams the list of check-in users from the account repository as an Observable and takes no
 * input.
 */
package app.checkin

import app.usecase.base.SimpleObservableUseCase
import checkin.CheckInUserListItem
import io.reactivex.Observable
import schedulers.SchedulersFacade
import repository.UserAccountRepository

class GetCheckInsUseCase(private val _checkInRepository: UserAccountRepository, schedulersFacade: SchedulersFacade) : SimpleObservableUseCase<List<CheckInUserListItem>>(schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

  public fun execute(): Observable<List<CheckInUserListItem>> {
    // Only the subscribe scheduler is applied, so this method does not move emissions onto the
    // main scheduler.
    return subscribeOnSubscribeScheduler(_checkInRepository.getAccounts())
  }
}
