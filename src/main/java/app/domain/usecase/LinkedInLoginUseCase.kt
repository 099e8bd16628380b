/*
 * Gets an auth token string for a LinkedIn login argument from AuthTokenSource, with threading
 * applied by subscribeOnSubscribeScheduler from the base use case; it keeps no state.
 */
package app.domain.usecase

import app.repository.AuthTokenSource
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade

class LinkedInLoginUseCase(facade: SchedulersFacade, private val _linkedInRepository: AuthTokenSource):
                            SingleUseCase<LinkedInLoginArgument, String>(facade.observeScheduler, facade.subscribeScheduler) {

    fun loginWithLinkedIn(argument: LinkedInLoginArgument): Single<String> {
        return subscribeOnSubscribeScheduler(_linkedInRepository.getAuthToken(argument))
    }
}
