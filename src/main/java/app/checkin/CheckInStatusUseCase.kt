/*
 * Loads check-in page metadata for a request body through the account repository's getAccount
 * call, wrapped with both schedulers like the other check-in lookups.
 */
package app.checkin

import app.usecase.base.SingleUseCase
import checkin.CheckInPageMetaDomainModel
import checkin.LoadCheckInUsersDomainBody
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.UserAccountRepository

class CheckInStatusUseCase(
  private val _checkInRepository: UserAccountRepository,
  schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadCheckInUsersDomainBody, CheckInPageMetaDomainModel>(
  schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler
) {

  public fun execute(argument: LoadCheckInUsersDomainBody): Single<CheckInPageMetaDomainModel> {
    // The inner wrap sets where the repository work subscribes; the outer wrap moves the emitted
    // result onto the main scheduler, so swapping them changes where callers receive it.
    return observeOnMainScheduler(subscribeOnSubscribeScheduler(_checkInRepository.getAccount(argument)))
  }

}
