/*
 * Dagger factory for HandleAgendaSessionSelectionUseCase. It holds six providers and, on each
 * get(), asks every one of them for an instance and hands the results to the use case constructor.
 * The static create method is a shortcut for the constructor with the same arguments.
 */
package agenda2;

import javax.inject.Provider;

import app.agenda.SendSessionsAttendancesUseCase;
import dagger.internal.Factory;
import schedulers.SchedulersFacade;
import repository.EventSettings;
import repository.SessionPreferences;

public final class ResourceViewModelFactory implements Factory<HandleAgendaSessionSelectionUseCase> {
  /**
   * Field names do not follow their types: networkProvider supplies EventSettings, storeProvider
   * SessionPreferences, mapperProvider the attendance-sending use case, repositoryProvider the
   * ticket-buying use case, useCaseProvider the ticket-deleting use case, and loggerProvider
   * SchedulersFacade.
   */
  private final Provider<EventSettings> networkProvider;

  private final Provider<SessionPreferences> storeProvider;

  private final Provider<SendSessionsAttendancesUseCase> mapperProvider;

  private final Provider<BuyAgendaSessionTicketUseCase> repositoryProvider;

  private final Provider<DeleteAgendaSessionTicketUseCase> useCaseProvider;

  private final Provider<SchedulersFacade> loggerProvider;

  public ResourceViewModelFactory(Provider<EventSettings> networkProvider,
      Provider<SessionPreferences> storeProvider,
      Provider<SendSessionsAttendancesUseCase> mapperProvider,
      Provider<BuyAgendaSessionTicketUseCase> repositoryProvider,
      Provider<DeleteAgendaSessionTicketUseCase> useCaseProvider,
      Provider<SchedulersFacade> loggerProvider) {
    this.networkProvider = networkProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HandleAgendaSessionSelectionUseCase get() {
    // All six providers are resolved anew on every call, so each use case gets its own lookups;
    // only the providers' scoping decides whether dependencies are shared between calls.
    return new HandleAgendaSessionSelectionUseCase(networkProvider.get(), storeProvider.get(), mapperProvider.get(), repositoryProvider.get(), useCaseProvider.get(), loggerProvider.get());
  }

  public static ResourceViewModelFactory create(
      Provider<EventSettings> networkProvider, Provider<SessionPreferences> storeProvider,
      Provider<SendSessionsAttendancesUseCase> mapperProvider,
      Provider<BuyAgendaSessionTicketUseCase> repositoryProvider,
      Provider<DeleteAgendaSessionTicketUseCase> useCaseProvider,
      Provider<SchedulersFacade> loggerProvider) {
    return new ResourceViewModelFactory(networkProvider, storeProvider, mapperProvider, repositoryProvider, useCaseProvider, loggerProvider);
  }
}
