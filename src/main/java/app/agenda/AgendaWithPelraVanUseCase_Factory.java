/*
 * Supplies AgendaWithPelraVanUseCase to Dagger from four providers: SchedulersFacade,
 * EventSettings, AgendaRepository2 and PelraVanRepository, in the order the constructor takes
 * them. get resolves each provider once per call and builds a new use case. create wraps a set of
 * providers in a new factory, and newInstance calls the constructor directly with objects already
 * in hand.
 */
package app.agenda;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository2;
import repository.EventSettings;
import repository.PelraVanRepository;
import schedulers.SchedulersFacade;

public final class AgendaWithPelraVanUseCase_Factory implements Factory<AgendaWithPelraVanUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<EventSettings> _storageRepositoryProvider;
  private final Provider<AgendaRepository2> _sessionRepositoryProvider;
  private final Provider<PelraVanRepository> _pelraVanRepositoryProvider;

  public AgendaWithPelraVanUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<EventSettings> _storageRepositoryProvider, Provider<AgendaRepository2> _sessionRepositoryProvider, Provider<PelraVanRepository> _pelraVanRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._storageRepositoryProvider = _storageRepositoryProvider;
    this._sessionRepositoryProvider = _sessionRepositoryProvider;
    this._pelraVanRepositoryProvider = _pelraVanRepositoryProvider;
  }

  @Override
  public AgendaWithPelraVanUseCase get() {
    // Providers are queried in constructor order on each call. Because all four parameter types
    // differ, a reordering mistake here would fail to compile rather than pass a wrong dependency.
    return new AgendaWithPelraVanUseCase(facadeProvider.get(), _storageRepositoryProvider.get(), _sessionRepositoryProvider.get(), _pelraVanRepositoryProvider.get());
  }

  public static AgendaWithPelraVanUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<EventSettings> _storageRepositoryProvider, Provider<AgendaRepository2> _sessionRepositoryProvider, Provider<PelraVanRepository> _pelraVanRepositoryProvider) {
    return new AgendaWithPelraVanUseCase_Factory(facadeProvider, _storageRepositoryProvider, _sessionRepositoryProvider, _pelraVanRepositoryProvider);
  }

  /**
   * Uses the same argument order as get, without providers.
   */
  public static AgendaWithPelraVanUseCase newInstance(SchedulersFacade facade, EventSettings _storageRepository, AgendaRepository2 _sessionRepository, PelraVanRepository _pelraVanRepository) {
    return new AgendaWithPelraVanUseCase(facade, _storageRepository, _sessionRepository, _pelraVanRepository);
  }
}
