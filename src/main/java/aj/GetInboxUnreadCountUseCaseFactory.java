/*
 * Supplies GetInboxUnreadCountUseCase instances, each made from a survey repository and a
 * schedulers facade. The providers are stored once and never replaced. Every get() call resolves
 * both providers and constructs a new use case from their results.
 */
package aj;

import inbox.GetInboxUnreadCountUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.SurveyRepository;
import schedulers.SchedulersFacade;

public final class GetInboxUnreadCountUseCaseFactory
    implements Factory<GetInboxUnreadCountUseCase> {

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetInboxUnreadCountUseCaseFactory(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    this.surveyRepositoryProvider = provider;
    this.schedulersFacadeProvider = provider2;
  }

  public static GetInboxUnreadCountUseCaseFactory create(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    return new GetInboxUnreadCountUseCaseFactory(provider, provider2);
  }

  @Override
  public GetInboxUnreadCountUseCase get() {
    // Provider failures propagate unchanged, because this method neither catches nor retries them.
    return new GetInboxUnreadCountUseCase(surveyRepositoryProvider.get(), schedulersFacadeProvider.get());
  }
}
