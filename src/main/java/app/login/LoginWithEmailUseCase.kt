/*
 * Logs in with email and password through the meeting repository's createBooking call; once a
 * result arrives, it hands its refresh token, expiration date and token to session preferences
 * before passing the result on.
 */
package app.login

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.SessionPreferences

class LoginWithEmailUseCase(
  private val _restDomainRepository: MeetingRepository,
  private val _authorizationRepository: SessionPreferences,
  schedulersFacade: SchedulersFacade
) : SingleUseCase<LoginWithEmailDomainBody, LoginDomainModel>(schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

  public fun execute(argument: LoginWithEmailDomainBody): Single<LoginDomainModel> {
    // Store the received credentials
    val single = _restDomainRepository.createBooking(argument).doOnSuccess { login ->
      _authorizationRepository.saveRefreshToken(login.refreshToken)
      // The expiration date is passed to isKeyStored, and its return value is not used.
      _authorizationRepository.isKeyStored(login.expirationDate)
      // doOnSuccess runs these calls before downstream subscribers receive the value; on an error
      // none of them run.
      _authorizationRepository.setToken(login.token)
    }

    // No observeOn is applied here, so the result is not moved to the main scheduler.
    return subscribeOnSubscribeScheduler(single)
  }
}
