/*
 * Yields FetchEventsInRange objects constructed from a SchedulersFacade and a MeetingRepository
 * that two providers deliver on each get call.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import app.repository.MeetingRepository;

public final class FetchEventsInRangeFactory implements dagger.internal.Factory<FetchEventsInRange>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<MeetingRepository> loggerProvider;

  public FetchEventsInRangeFactory(Provider<SchedulersFacade> configProvider,
      Provider<MeetingRepository> loggerProvider) {
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FetchEventsInRange get() {
    // The result is always a newly constructed FetchEventsInRange, and the arguments keep the
    // constructor's parameter order: the scheduler facade first, the repository second.
    return new FetchEventsInRange(configProvider.get(), loggerProvider.get());
  }

  public static FetchEventsInRangeFactory create(Provider<SchedulersFacade> configProvider,
      Provider<MeetingRepository> loggerProvider) {
    return new FetchEventsInRangeFactory(configProvider, loggerProvider);
  }
}
