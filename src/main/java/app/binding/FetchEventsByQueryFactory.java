/*
 * Builds FetchEventsByQuery from a SchedulersFacade and a MeetingRepository, each obtained from a
 * provider at the moment an instance is requested.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import app.repository.MeetingRepository;

public final class FetchEventsByQueryFactory implements dagger.internal.Factory<FetchEventsByQuery>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<MeetingRepository> loggerProvider;

  /**
   * Null providers are accepted here and only fail, with a NullPointerException, once get calls
   * them.
   */
  public FetchEventsByQueryFactory(Provider<SchedulersFacade> configProvider,
      Provider<MeetingRepository> loggerProvider) {
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FetchEventsByQuery get() {
    return new FetchEventsByQuery(configProvider.get(), loggerProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static FetchEventsByQueryFactory create(Provider<SchedulersFacade> configProvider,
      Provider<MeetingRepository> loggerProvider) {
    return new FetchEventsByQueryFactory(configProvider, loggerProvider);
  }
}
