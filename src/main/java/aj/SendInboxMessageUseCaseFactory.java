/*
 * Supplies SendInboxMessageUseCase objects built from a survey repository and a schedulers facade.
 * Both come from providers stored at construction. Every get() call produces a fresh use case from
 * the providers' current values.
 */
package aj;

import inbox.SendInboxMessageUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.SurveyRepository;
import schedulers.SchedulersFacade;

public final class SendInboxMessageUseCaseFactory
    implements Factory<SendInboxMessageUseCase> {

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public SendInboxMessageUseCaseFactory(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    this.surveyRepositoryProvider = provider;
    this.schedulersFacadeProvider = provider2;
  }

  public static SendInboxMessageUseCaseFactory create(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    return new SendInboxMessageUseCaseFactory(provider, provider2);
  }

  @Override
  public SendInboxMessageUseCase get() {
    // Neither provider is checked for null before use, so a missing binding fails at this call.
    return new SendInboxMessageUseCase(surveyRepositoryProvider.get(), schedulersFacadeProvider.get());
  }
}
