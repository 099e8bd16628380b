/*
 * Produces a CreateInboxThreadUseCase for dependency injection from a survey repository and a
 * schedulers facade. Both providers are stored at construction and read on every get() call. Each
 * call builds a fresh use case, so callers never share an instance through this factory.
 */
package aj;

import inbox.CreateInboxThreadUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.SurveyRepository;
import schedulers.SchedulersFacade;

public final class CreateInboxThreadUseCaseFactory
    implements Factory<CreateInboxThreadUseCase> {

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

  @Override
  public CreateInboxThreadUseCase get() {
    // Reads the repository provider before the schedulers provider, in constructor parameter
    // order.
    return new CreateInboxThreadUseCase(surveyRepositoryProvider.get(), schedulersFacadeProvider.get());
  }
}
