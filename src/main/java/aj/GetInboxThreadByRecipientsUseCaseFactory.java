/*
 * Creates GetInboxThreadByRecipientsUseCase instances for injection. The two providers, one for
 * the survey repository and one for the schedulers facade, are fixed when the factory is built.
 * They are resolved again on every get(), which then passes their values, in that order, to a
 * freshly constructed use case.
 */
package aj;

import inbox.GetInboxThreadByRecipientsUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.SurveyRepository;
import schedulers.SchedulersFacade;

public final class GetInboxThreadByRecipientsUseCaseFactory
    implements Factory<GetInboxThreadByRecipientsUseCase> {

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetInboxThreadByRecipientsUseCaseFactory(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    this.surveyRepositoryProvider = provider;
    this.schedulersFacadeProvider = provider2;
  }

  public static GetInboxThreadByRecipientsUseCaseFactory create(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    // Delegates to the constructor, so a factory built here is identical to one built with new.
    return new GetInboxThreadByRecipientsUseCaseFactory(provider, provider2);
  }

  @Override
  public GetInboxThreadByRecipientsUseCase get() {
    return new GetInboxThreadByRecipientsUseCase(surveyRepositoryProvider.get(), schedulersFacadeProvider.get());
  }
}
