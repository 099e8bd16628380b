/*
 * Builds CheckEventAvailable objects for Dagger by pulling a SchedulersFacade and a
 * MeetingRepository from two providers each time get is called.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import app.repository.MeetingRepository;

public final class CheckEventAvailableFactory implements dagger.internal.Factory<CheckEventAvailable>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<MeetingRepository> loggerProvider;

  public CheckEventAvailableFactory(Provider<SchedulersFacade> configProvider,
      Provider<MeetingRepository> loggerProvider) {
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CheckEventAvailable get() {
    // Each call returns a new CheckEventAvailable, and configProvider is read before
    // loggerProvider because Java evaluates arguments left to right.
    return new CheckEventAvailable(configProvider.get(), loggerProvider.get());
  }

  public static CheckEventAvailableFactory create(Provider<SchedulersFacade> configProvider,
      Provider<MeetingRepository> loggerProvider) {
    return new CheckEventAvailableFactory(configProvider, loggerProvider);
  }
}
