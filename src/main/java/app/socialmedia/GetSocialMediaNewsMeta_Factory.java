/*
 * Supplies GetSocialMediaNewsMeta to Dagger from a ConversationRepository provider and a
 * SchedulersFacade provider. get() resolves both and passes them to a new instance, repository
 * first. create stores providers without resolving them; newInstance takes ready values.
 */
package app.socialmedia;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ConversationRepository;
import schedulers.SchedulersFacade;

public final class GetSocialMediaNewsMeta_Factory implements Factory<GetSocialMediaNewsMeta> {
  private final Provider<ConversationRepository> socialMediaRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersProvider;

  public GetSocialMediaNewsMeta_Factory(Provider<ConversationRepository> socialMediaRepositoryProvider, Provider<SchedulersFacade> schedulersProvider) {
    this.socialMediaRepositoryProvider = socialMediaRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetSocialMediaNewsMeta get() {
    // Each call yields a new GetSocialMediaNewsMeta built from freshly requested provider values.
    return new GetSocialMediaNewsMeta(socialMediaRepositoryProvider.get(), schedulersProvider.get());
  }

  public static GetSocialMediaNewsMeta_Factory create(Provider<ConversationRepository> socialMediaRepositoryProvider, Provider<SchedulersFacade> schedulersProvider) {
    return new GetSocialMediaNewsMeta_Factory(socialMediaRepositoryProvider, schedulersProvider);
  }

  public static GetSocialMediaNewsMeta newInstance(ConversationRepository socialMediaRepository, SchedulersFacade schedulers) {
    return new GetSocialMediaNewsMeta(socialMediaRepository, schedulers);
  }
}
