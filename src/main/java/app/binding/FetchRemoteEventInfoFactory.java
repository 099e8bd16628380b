/*
 * Makes FetchRemoteEventInfo objects for Dagger, passing along a SchedulersFacade and a
 * MeetingRepository pulled from providers.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import app.repository.MeetingRepository;

public final class FetchRemoteEventInfoFactory implements dagger.internal.Factory<FetchRemoteEventInfo>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<MeetingRepository> loggerProvider;

  /**
   * Keeps both providers in final fields, and neither is invoked until get, so constructing this
   * factory calls nothing on them.
   */
  public FetchRemoteEventInfoFactory(Provider<SchedulersFacade> configProvider,
      Provider<MeetingRepository> loggerProvider) {
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FetchRemoteEventInfo get() {
    return new FetchRemoteEventInfo(configProvider.get(), loggerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static FetchRemoteEventInfoFactory create(Provider<SchedulersFacade> configProvider,
      Provider<MeetingRepository> loggerProvider) {
    return new FetchRemoteEventInfoFactory(configProvider, loggerProvider);
  }
}
