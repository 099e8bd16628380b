/*
 * Fetches a user model for the given check-out params through the account repository's
 * getUserByProfile call, subscribing on the subscribe scheduler and then delivering the result on
 * the main scheduler.
 */
package app.checkin

import checkin.CheckOutUserParams
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.UserAccountRepository

class CheckInLookupUseCase(private val _checkInRepository: UserAccountRepository, schedulersFacade: SchedulersFacade) :
        app.usecase.base.SingleUseCase<CheckOutUserParams, UserDomainModel>(schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

    fun execute(argument: CheckOutUserParams): Single<UserDomainModel> =
            observeOnMainScheduler(subscribeOnSubscribeScheduler(_checkInRepository.getUserByProfile(argument)))
}
