/*
 * Logs in with a LinkedIn access token through the meeting repository's sendNotification call and,
 * on success, hands the refresh token, expiration date and token to session preferences before
 * subscribers get the result.
 */
package app.login

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.SessionPreferences

class LoginWithLinkedInUseCase(
  private val _restDomainRepository: MeetingRepository,
  private val _authorizationRepository: SessionPreferences,
  schedulersFacade: SchedulersFacade
) : SingleUseCase<LoginWithLinkedInDomainBody, LoginDomainModel>(schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

  public fun execute(argument: LoginWithLinkedInDomainBody): Single<LoginDomainModel> {
    // Store the received credentials
    val single = _restDomainRepository.sendNotification(argument).doOnSuccess { login ->
      _authorizationRepository.saveRefreshToken(login.refreshToken)
      // The expiration date is passed to isKeyStored, and the returned value is discarded.
      _authorizationRepository.isKeyStored(login.expirationDate)
      // Runs inside doOnSuccess, so on error nothing is written and subscribers never see a result
      // before these calls finish.
      _authorizationRepository.setToken(login.token)
    }

    // No observeOn is applied, so the result stays off the main scheduler unless the caller moves
    // it.
    return subscribeOnSubscribeScheduler(single)
  }
}
