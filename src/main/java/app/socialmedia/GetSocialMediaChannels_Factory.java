/*
 * Supplies GetSocialMediaChannels to Dagger. The factory holds a ConversationRepository provider
 * and a SchedulersFacade provider, and each get() resolves both and constructs a new use case with
 * them in that order. create only wraps the providers; newInstance constructs from values already
 * resolved.
 */
package app.socialmedia;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ConversationRepository;
import schedulers.SchedulersFacade;

public final class GetSocialMediaChannels_Factory implements Factory<GetSocialMediaChannels> {
  private final Provider<ConversationRepository> socialMediaRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersProvider;

  public GetSocialMediaChannels_Factory(Provider<ConversationRepository> socialMediaRepositoryProvider, Provider<SchedulersFacade> schedulersProvider) {
    this.socialMediaRepositoryProvider = socialMediaRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetSocialMediaChannels get() {
    // Both providers are queried again on every call.
    return new GetSocialMediaChannels(socialMediaRepositoryProvider.get(), schedulersProvider.get());
  }

  public static GetSocialMediaChannels_Factory create(Provider<ConversationRepository> socialMediaRepositoryProvider, Provider<SchedulersFacade> schedulersProvider) {
    return new GetSocialMediaChannels_Factory(socialMediaRepositoryProvider, schedulersProvider);
  }

  public static GetSocialMediaChannels newInstance(ConversationRepository socialMediaRepository, SchedulersFacade schedulers) {
    return new GetSocialMediaChannels(socialMediaRepository, schedulers);
  }
}
