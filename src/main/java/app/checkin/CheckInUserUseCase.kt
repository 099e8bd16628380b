/*
 * Resolves a user from one of two kinds of check-in identity by choosing the repository call from
 * the identity's subtype, then runs it on the subscribe scheduler and delivers on the main
 * scheduler.
 */
package app.checkin

import app.usecase.base.SingleUseCase
import checkin.CheckInUserIdentity
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.UserAccountRepository

class CheckInUserUseCase(
  private val _checkInRepository: UserAccountRepository,
  schedulersFacade: SchedulersFacade
) : SingleUseCase<CheckInUserIdentity, UserDomainModel>(schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

  public fun execute(argument: CheckInUserIdentity): Single<UserDomainModel> {
    // This is a when expression with no else branch, so a new CheckInUserIdentity subtype will not
    // compile here until it gets a branch; UserUuid goes to getUserByLogin, TicketReservation to
    // getUserByRegistration.
    val source = when (argument) {
      is CheckInUserIdentity.UserUuid -> _checkInRepository.getUserByLogin(argument)
      is CheckInUserIdentity.TicketReservation -> _checkInRepository.getUserByRegistration(argument)
    }
    return observeOnMainScheduler(subscribeOnSubscribeScheduler(source))
  }

}
