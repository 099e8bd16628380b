/*
 * Supplies CurrentEventSessionsUseCase to Dagger from providers of EventSettings,
 * AgendaRepository2 and SchedulersFacade. The three providers are fixed at construction, and get
 * resolves them once per call, so the dependencies are only obtained when a use case is actually
 * requested. create is the static entry point that wires the providers, and newInstance bypasses
 * them.
 */
package agenda;

import app.agenda.CurrentEventSessionsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository2;
import repository.EventSettings;
import schedulers.SchedulersFacade;

public final class CurrentEventSessionsUseCaseFactory implements Factory<CurrentEventSessionsUseCase> {
  private final Provider<EventSettings> _storageRepositoryProvider;
  private final Provider<AgendaRepository2> _sessionsRepositoryProvider;
  private final Provider<SchedulersFacade> facadeProvider;

  public CurrentEventSessionsUseCaseFactory(Provider<EventSettings> _storageRepositoryProvider, Provider<AgendaRepository2> _sessionsRepositoryProvider, Provider<SchedulersFacade> facadeProvider) {
    this._storageRepositoryProvider = _storageRepositoryProvider;
    this._sessionsRepositoryProvider = _sessionsRepositoryProvider;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public CurrentEventSessionsUseCase get() {
    // Returns a new use case on every call; the factory holds no state beyond its three providers.
    return new CurrentEventSessionsUseCase(_storageRepositoryProvider.get(), _sessionsRepositoryProvider.get(), facadeProvider.get());
  }

  public static CurrentEventSessionsUseCaseFactory create(Provider<EventSettings> _storageRepositoryProvider, Provider<AgendaRepository2> _sessionsRepositoryProvider, Provider<SchedulersFacade> facadeProvider) {
    return new CurrentEventSessionsUseCaseFactory(_storageRepositoryProvider, _sessionsRepositoryProvider, facadeProvider);
  }

  /**
   * Uses the same constructor and argument order as get, for callers that already hold the
   * dependencies.
   */
  public static CurrentEventSessionsUseCase newInstance(EventSettings _storageRepository, AgendaRepository2 _sessionsRepository, SchedulersFacade facade) {
    return new CurrentEventSessionsUseCase(_storageRepository, _sessionsRepository, facade);
  }
}
