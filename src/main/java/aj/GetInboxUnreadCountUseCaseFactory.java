package aj;

import javax.inject.Provider;

import im.Supplier;

import repository.SurveyRepository;
import ii.SchedulersFacade;

/**
 * Supplier of GetInboxUnreadCountUseCase. Its providers are resolved only when get() runs.
 */
public final class GetInboxUnreadCountUseCaseFactory
    implements Supplier<GetInboxUnreadCountUseCase> {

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

  /**
   * Each call resolves both providers and returns a new use case, with the repository first and
   * schedulers second.
   */
  @Override
  public GetInboxUnreadCountUseCase get() {
    return new GetInboxUnreadCountUseCase(surveyRepositoryProvider.get(), schedulersFacadeProvider.get());
  }
}
