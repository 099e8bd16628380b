/*
 * Provides GetInboxThreadsUseCase objects through Dagger. The survey repository and schedulers
 * facade providers are kept in final fields. Each get() resolves them and returns a newly built
 * use case, so separate injections do not share one instance through this factory.
 */
package aj;

import inbox.GetInboxThreadsUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.SurveyRepository;
import schedulers.SchedulersFacade;

public final class GetInboxThreadsUseCaseFactory implements Factory<GetInboxThreadsUseCase> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetInboxThreadsUseCaseFactory(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    this.surveyRepositoryProvider = provider;
    this.schedulersFacadeProvider = provider2;
  }

  public static GetInboxThreadsUseCaseFactory create(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    return new GetInboxThreadsUseCaseFactory(provider, provider2);
  }

  @Override
  public GetInboxThreadsUseCase get() {
    // Repository first, schedulers second: this order must match the use case constructor's
    // parameter list.
    return new GetInboxThreadsUseCase(surveyRepositoryProvider.get(), schedulersFacadeProvider.get());
  }
}
