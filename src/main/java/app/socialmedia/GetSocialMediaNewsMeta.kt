/*
 * Loads news paging meta, meaning the last news timestamp and whether more items exist, for one
 * event component. The body goes unchanged to the conversation repository, which returns a
 * one-shot Single.
 */
package app.socialmedia

import app.usecase.base.SingleUseCase
import schedulers.SchedulersFacade
import io.reactivex.Single
import repository.ConversationRepository

class GetSocialMediaNewsMeta(
  private val socialMediaRepository: ConversationRepository,
  schedulers: SchedulersFacade
) : SingleUseCase<GetSocialMediaNewsDomainBody, SocialMediaNewsMetaDomainModel>(
  schedulers.mainScheduler,
  schedulers.subscribeScheduler) {

  fun buildSingle(argument: GetSocialMediaNewsDomainBody): Single<SocialMediaNewsMetaDomainModel> {
    return socialMediaRepository.getSocialMediaNewsMeta(argument)
      .subscribeOnSubscribeScheduler()
  }
}
