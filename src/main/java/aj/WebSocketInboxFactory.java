/*
 * Produces WebSocketInbox objects from a survey repository and a schedulers facade. WebSocketInbox
 * resolves without an import because it sits in this same package. Each get() call resolves both
 * providers and builds a new instance.
 */
package aj;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.SurveyRepository;
import schedulers.SchedulersFacade;

public final class WebSocketInboxFactory implements Factory<WebSocketInbox> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public WebSocketInboxFactory(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    this.surveyRepositoryProvider = provider;
    this.schedulersFacadeProvider = provider2;
  }

  public static WebSocketInboxFactory create(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    return new WebSocketInboxFactory(provider, provider2);
  }

  @Override
  public WebSocketInbox get() {
    // Each call returns a separate instance; nothing here keeps it alive.
    return new WebSocketInbox(surveyRepositoryProvider.get(), schedulersFacadeProvider.get());
  }
}
