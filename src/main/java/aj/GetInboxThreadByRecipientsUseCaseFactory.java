package aj;

import javax.inject.Provider;

import im.Supplier;

import repository.SurveyRepository;
import ii.SchedulersFacade;

/**
 * Supplier of GetInboxThreadByRecipientsUseCase. Its providers are resolved only when get() runs.
 */
public final class GetInboxThreadByRecipientsUseCaseFactory
    implements Supplier<GetInboxThreadByRecipientsUseCase> {

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetInboxThreadByRecipientsUseCaseFactory(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    this.surveyRepositoryProvider = provider;
    this.schedulersFacadeProvider = provider2;
  }

  public static GetInboxThreadByRecipientsUseCaseFactory create(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    return new GetInboxThreadByRecipientsUseCaseFactory(provider, provider2);
  }

  /**
   * Each call resolves both providers and returns a new use case, with the repository first and
   * schedulers second.
   */
  @Override
  public GetInboxThreadByRecipientsUseCase get() {
    return new GetInboxThreadByRecipientsUseCase(surveyRepositoryProvider.get(), schedulersFacadeProvider.get());
  }
}
