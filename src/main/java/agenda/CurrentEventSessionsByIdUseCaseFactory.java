/*
 * Builds CurrentEventSessionsByIdUseCase objects for Dagger from an EventSettings provider, an
 * AgendaRepository2 provider and a SchedulersFacade provider. get pulls one value from each
 * provider per call, in that order, and passes them to the constructor. create wraps the providers
 * in a new factory, and newInstance calls the constructor with objects already in hand.
 */
package agenda;

import app.agenda.CurrentEventSessionsByIdUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository2;
import repository.EventSettings;
import schedulers.SchedulersFacade;

public final class CurrentEventSessionsByIdUseCaseFactory implements Factory<CurrentEventSessionsByIdUseCase> {
  private final Provider<EventSettings> _storageRepositoryProvider;
  private final Provider<AgendaRepository2> _sessionsRepositoryProvider;
  private final Provider<SchedulersFacade> facadeProvider;

  public CurrentEventSessionsByIdUseCaseFactory(Provider<EventSettings> _storageRepositoryProvider, Provider<AgendaRepository2> _sessionsRepositoryProvider, Provider<SchedulersFacade> facadeProvider) {
    this._storageRepositoryProvider = _storageRepositoryProvider;
    this._sessionsRepositoryProvider = _sessionsRepositoryProvider;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public CurrentEventSessionsByIdUseCase get() {
    // No instance is cached here, so two get calls yield two use cases unless the providers return
    // shared dependencies.
    return new CurrentEventSessionsByIdUseCase(_storageRepositoryProvider.get(), _sessionsRepositoryProvider.get(), facadeProvider.get());
  }

  public static CurrentEventSessionsByIdUseCaseFactory create(Provider<EventSettings> _storageRepositoryProvider, Provider<AgendaRepository2> _sessionsRepositoryProvider, Provider<SchedulersFacade> facadeProvider) {
    return new CurrentEventSessionsByIdUseCaseFactory(_storageRepositoryProvider, _sessionsRepositoryProvider, facadeProvider);
  }

  /**
   * The argument order must match the use case constructor: settings, then repository, then
   * facade.
   */
  public static CurrentEventSessionsByIdUseCase newInstance(EventSettings _storageRepository, AgendaRepository2 _sessionsRepository, SchedulersFacade facade) {
    return new CurrentEventSessionsByIdUseCase(_storageRepository, _sessionsRepository, facade);
  }
}
