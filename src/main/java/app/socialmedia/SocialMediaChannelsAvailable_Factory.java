/*
 * Supplies SocialMediaChannelsAvailable to Dagger. It keeps a ConversationRepository provider and
 * a SchedulersFacade provider; each get() resolves them and constructs a new instance with the
 * repository first. create only wraps providers; newInstance builds from values already resolved.
 */
package app.socialmedia;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ConversationRepository;
import schedulers.SchedulersFacade;

public final class SocialMediaChannelsAvailable_Factory implements Factory<SocialMediaChannelsAvailable> {
  private final Provider<ConversationRepository> socialMediaRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersProvider;

  public SocialMediaChannelsAvailable_Factory(Provider<ConversationRepository> socialMediaRepositoryProvider, Provider<SchedulersFacade> schedulersProvider) {
    this.socialMediaRepositoryProvider = socialMediaRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SocialMediaChannelsAvailable get() {
    // Both providers are asked for a value on every call, so every call returns a new object.
    return new SocialMediaChannelsAvailable(socialMediaRepositoryProvider.get(), schedulersProvider.get());
  }

  public static SocialMediaChannelsAvailable_Factory create(Provider<ConversationRepository> socialMediaRepositoryProvider, Provider<SchedulersFacade> schedulersProvider) {
    return new SocialMediaChannelsAvailable_Factory(socialMediaRepositoryProvider, schedulersProvider);
  }

  public static SocialMediaChannelsAvailable newInstance(ConversationRepository socialMediaRepository, SchedulersFacade schedulers) {
    return new SocialMediaChannelsAvailable(socialMediaRepository, schedulers);
  }
}
