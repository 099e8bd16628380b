/*
 * Answers with a single Boolean from the repository's getSocialMediaChannelsAvailable for the
 * given event component. It reuses the same body type as the channel list query.
 */
package app.socialmedia

import app.usecase.base.SingleUseCase
import schedulers.SchedulersFacade
import io.reactivex.Single
import repository.ConversationRepository

class SocialMediaChannelsAvailable(
  private val socialMediaRepository: ConversationRepository,
  schedulers: SchedulersFacade
) : SingleUseCase<LoadSocialMediaChannelsDomainBody, Boolean>(
  schedulers.mainScheduler,
  schedulers.subscribeScheduler) {

  fun buildSingle(argument: LoadSocialMediaChannelsDomainBody): Single<Boolean> {
    return socialMediaRepository.getSocialMediaChannelsAvailable(argument)
      .subscribeOnSubscribeScheduler()
  }
}
