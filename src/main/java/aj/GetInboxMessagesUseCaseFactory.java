/*
 * Supplies GetInboxMessagesUseCase instances, each built from a survey repository and a schedulers
 * facade taken from stored providers. The factory holds no other state. Repeated get() calls yield
 * separate use case objects backed by whatever the providers return at that moment.
 */
package aj;

import inbox.GetInboxMessagesUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.SurveyRepository;
import schedulers.SchedulersFacade;

public final class GetInboxMessagesUseCaseFactory
    implements Factory<GetInboxMessagesUseCase> {

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetInboxMessagesUseCaseFactory(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    this.surveyRepositoryProvider = provider;
    this.schedulersFacadeProvider = provider2;
  }

  public static GetInboxMessagesUseCaseFactory create(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    return new GetInboxMessagesUseCaseFactory(provider, provider2);
  }

  @Override
  public GetInboxMessagesUseCase get() {
    // A null provider, which the constructor never rejects, surfaces here as a
    // NullPointerException.
    return new GetInboxMessagesUseCase(surveyRepositoryProvider.get(), schedulersFacadeProvider.get());
  }
}
