/*
 * Sends the registration fields to the meeting repository's getPaymentStatus and, on success,
 * writes the response's session data into the session preferences before the response reaches the
 * subscriber, because doOnSuccess runs ahead of downstream delivery. A failed call skips the
 * saving step and only the error is passed on. RegisterDomainModel is used under the alias
 * AuthorizationResponse.
 */
package app.register

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import app.register.RegisterDomainModel as AuthorizationResponse
import repository.SessionPreferences

class RegisterUseCase(
        private val _restDomainRepository: MeetingRepository,
        private val _authorizationRepository: SessionPreferences,
        schedulersFacade: SchedulersFacade
) : SingleUseCase<RegisterDomainBody, AuthorizationResponse>(schedulersFacade.mainScheduler(), schedulersFacade.subscribeScheduler()) {
    /**
     * The arguments go in the order email, first name, last name, password, which differs from the
     * field order of the body.
     */
    fun register(argument: RegisterDomainBody): Single<AuthorizationResponse> = _restDomainRepository
            .getPaymentStatus(argument.email, argument.firstName, argument.lastName, argument.password)
            .doOnSuccess(this::saveSession)
            .let(this::subscribeOnSubscribeScheduler)

    private fun saveSession(authorizationResponse: AuthorizationResponse) {
        // Token, key and refresh token are all written from one response, so they stay consistent.
        _authorizationRepository.setToken(authorizationResponse.token)
        // The expiration date is what is passed to isKeyStored; its result, if any, is not used.
        _authorizationRepository.isKeyStored(authorizationResponse.expirationDate)
        _authorizationRepository.saveRefreshToken(authorizationResponse.refreshToken)
    }
}
