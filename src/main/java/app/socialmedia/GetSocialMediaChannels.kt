/*
 * Streams the social media channels of one event component. The body with eventId and componentId
 * goes unchanged to the conversation repository, and results come back as an Observable of lists
 * rather than a one-shot Single.
 */
package app.socialmedia

import app.usecase.base.ObservableUseCase
import schedulers.SchedulersFacade
import io.reactivex.Observable
import repository.ConversationRepository

class GetSocialMediaChannels(
  private val socialMediaRepository: ConversationRepository,
  schedulers: SchedulersFacade
) : ObservableUseCase<LoadSocialMediaChannelsDomainBody, List<SocialMediaChannelDomainModel>>(
  schedulers.mainScheduler,
  schedulers.subscribeScheduler) {

  fun buildObservable(argument: LoadSocialMediaChannelsDomainBody): Observable<List<SocialMediaChannelDomainModel>> {
    return socialMediaRepository.getSocialMediaChannels(argument)
      .subscribeOnSubscribeScheduler()
  }
}
