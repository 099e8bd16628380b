/*
 * Builds GetInboxThreadByIdUseCase objects on demand for Dagger. It keeps a survey repository
 * provider and a schedulers provider, and in each get() it resolves both and hands them to the use
 * case constructor. The lookup by thread id happens inside the use case, not in this factory.
 */
package aj;

import inbox.GetInboxThreadByIdUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.SurveyRepository;
import schedulers.SchedulersFacade;

public final class GetInboxThreadByIdUseCaseFactory
    implements Factory<GetInboxThreadByIdUseCase> {

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetInboxThreadByIdUseCaseFactory(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    this.surveyRepositoryProvider = provider;
    this.schedulersFacadeProvider = provider2;
  }

  public static GetInboxThreadByIdUseCaseFactory create(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    return new GetInboxThreadByIdUseCaseFactory(provider, provider2);
  }

  @Override
  public GetInboxThreadByIdUseCase get() {
    // Creates a new use case on each call; no instance is retained between calls.
    return new GetInboxThreadByIdUseCase(surveyRepositoryProvider.get(), schedulersFacadeProvider.get());
  }
}
