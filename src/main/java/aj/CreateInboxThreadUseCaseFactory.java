package aj;

import javax.inject.Provider;

import im.Supplier;

import repository.SurveyRepository;
import ii.SchedulersFacade;

/**
 * Supplier of CreateInboxThreadUseCase. Its providers are resolved only when get() runs.
 */
public final class CreateInboxThreadUseCaseFactory
    implements Supplier<CreateInboxThreadUseCase> {

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public CreateInboxThreadUseCaseFactory(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    this.surveyRepositoryProvider = provider;
    this.schedulersFacadeProvider = provider2;
  }

  public static CreateInboxThreadUseCaseFactory create(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    return new CreateInboxThreadUseCaseFactory(provider, provider2);
  }

  /**
   * Each call resolves both providers and returns a new use case, with the repository first and
   * schedulers second.
   */
  @Override
  public CreateInboxThreadUseCase get() {
    return new CreateInboxThreadUseCase(surveyRepositoryProvider.get(), schedulersFacadeProvider.get());
  }
}
