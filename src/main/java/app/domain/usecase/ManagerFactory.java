/*
 * Builds a ClearLocalDataUseCase from four injected providers. The constructor or the static
 * create stores them in final fields. Each get() then pulls one SchedulersFacade, one
 * MeetingRepository, one SessionPreferences and one EventSettings, and passes them to the use case
 * constructor in that order.
 */
package app.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;
import schedulers.SchedulersFacade;
import app.repository.MeetingRepository;
import repository.SessionPreferences;
import repository.EventSettings;

public final class ManagerFactory implements Factory<ClearLocalDataUseCase> {
  private final Provider<SchedulersFacade> repositoryProvider;

  private final Provider<MeetingRepository> localStoreProvider;

  private final Provider<SessionPreferences> networkProvider;

  private final Provider<EventSettings> schedulerProvider;

  public ManagerFactory(
      Provider<SchedulersFacade> repositoryProvider,
      Provider<MeetingRepository> localStoreProvider,
      Provider<SessionPreferences> networkProvider,
      Provider<EventSettings> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localStoreProvider = localStoreProvider;
    this.networkProvider = networkProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static entry point that does the same as the constructor; two calls give two independent
   * factories wrapping the same providers.
   */
  public static ManagerFactory create(Provider<SchedulersFacade> repositoryProvider,
      Provider<MeetingRepository> localStoreProvider,
      Provider<SessionPreferences> networkProvider,
      Provider<EventSettings> schedulerProvider) {
    return new ManagerFactory(
        repositoryProvider,
        localStoreProvider,
        networkProvider,
        schedulerProvider);
  }

  @Override
  public ClearLocalDataUseCase get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order; if
    // any get() throws, no use case is created.
    return new ClearLocalDataUseCase(
        repositoryProvider.get(),
        localStoreProvider.get(),
        networkProvider.get(),
        schedulerProvider.get());
  }
}
