/*
 * Builds a DeleteAccountUseCase from four injected providers kept in final fields. Each get()
 * pulls one SchedulersFacade, one MeetingRepository, one SessionPreferences and one EventSettings,
 * and hands them positionally to the use case constructor, so this order must match that
 * constructor's parameters.
 */
package app.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;
import schedulers.SchedulersFacade;
import app.repository.MeetingRepository;
import repository.SessionPreferences;
import repository.EventSettings;

public final class ServiceFactory implements Factory<DeleteAccountUseCase> {
  private final Provider<SchedulersFacade> repositoryProvider;

  private final Provider<MeetingRepository> localStoreProvider;

  private final Provider<SessionPreferences> networkProvider;

  private final Provider<EventSettings> schedulerProvider;

  public ServiceFactory(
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
   * Static entry point that does the same as the constructor; it holds no shared instance, so
   * every call returns a separate factory.
   */
  public static ServiceFactory create(Provider<SchedulersFacade> repositoryProvider,
      Provider<MeetingRepository> localStoreProvider,
      Provider<SessionPreferences> networkProvider,
      Provider<EventSettings> schedulerProvider) {
    return new ServiceFactory(
        repositoryProvider,
        localStoreProvider,
        networkProvider,
        schedulerProvider);
  }

  @Override
  public DeleteAccountUseCase get() {
    // Arguments are evaluated left to right, so the SchedulersFacade provider is asked first; an
    // exception from any provider means no use case is built.
    return new DeleteAccountUseCase(
        repositoryProvider.get(),
        localStoreProvider.get(),
        networkProvider.get(),
        schedulerProvider.get());
  }
}
