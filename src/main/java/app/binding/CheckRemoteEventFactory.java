/*
 * Creates CheckRemoteEvent objects from a SchedulersFacade and a MeetingRepository, fetched
 * through providers held since construction.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import app.repository.MeetingRepository;

public final class CheckRemoteEventFactory implements dagger.internal.Factory<CheckRemoteEvent>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<MeetingRepository> loggerProvider;

  /**
   * No null check is made here, so a null provider only surfaces as a NullPointerException when
   * get first dereferences it.
   */
  public CheckRemoteEventFactory(Provider<SchedulersFacade> configProvider,
      Provider<MeetingRepository> loggerProvider) {
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CheckRemoteEvent get() {
    return new CheckRemoteEvent(configProvider.get(), loggerProvider.get());
  }

  /**
   * Wraps the two providers without calling them.
   */
  public static CheckRemoteEventFactory create(Provider<SchedulersFacade> configProvider,
      Provider<MeetingRepository> loggerProvider) {
    return new CheckRemoteEventFactory(configProvider, loggerProvider);
  }
}
