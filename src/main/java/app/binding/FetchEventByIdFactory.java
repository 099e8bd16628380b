/*
 * Provides FetchEventById instances built from a SchedulersFacade and a MeetingRepository obtained
 * through Dagger providers.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import app.repository.MeetingRepository;

public final class FetchEventByIdFactory implements dagger.internal.Factory<FetchEventById>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<MeetingRepository> loggerProvider;

  /**
   * Takes the providers, not the objects, which defers obtaining the SchedulersFacade and
   * MeetingRepository until get.
   */
  public FetchEventByIdFactory(Provider<SchedulersFacade> configProvider,
      Provider<MeetingRepository> loggerProvider) {
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FetchEventById get() {
    // Results are never cached here: every call constructs another FetchEventById and reads
    // configProvider first, then loggerProvider.
    return new FetchEventById(configProvider.get(), loggerProvider.get());
  }

  public static FetchEventByIdFactory create(Provider<SchedulersFacade> configProvider,
      Provider<MeetingRepository> loggerProvider) {
    return new FetchEventByIdFactory(configProvider, loggerProvider);
  }
}
