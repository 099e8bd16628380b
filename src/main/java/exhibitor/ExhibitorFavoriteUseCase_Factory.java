/*
 * Supplies ExhibitorFavoriteUseCase to Dagger. It keeps a BravanoRepository provider and a
 * SchedulersFacade provider, and each get() turns them into a new use case. create() works from
 * providers, while newInstance() works from objects already resolved.
 */
package exhibitor;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.BravanoRepository;
import schedulers.SchedulersFacade;

public final class ExhibitorFavoriteUseCase_Factory implements Factory<ExhibitorFavoriteUseCase> {
  private final Provider<BravanoRepository> _bravanoRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ExhibitorFavoriteUseCase_Factory(Provider<BravanoRepository> _bravanoRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._bravanoRepositoryProvider = _bravanoRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ExhibitorFavoriteUseCase get() {
    // Each call resolves both providers again and returns a distinct use case. Any sharing of the
    // repository or the facade comes from how those are bound.
    return new ExhibitorFavoriteUseCase(_bravanoRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ExhibitorFavoriteUseCase_Factory create(Provider<BravanoRepository> _bravanoRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ExhibitorFavoriteUseCase_Factory(_bravanoRepositoryProvider, schedulersFacadeProvider);
  }

  public static ExhibitorFavoriteUseCase newInstance(BravanoRepository _bravanoRepository, SchedulersFacade schedulersFacade) {
    return new ExhibitorFavoriteUseCase(_bravanoRepository, schedulersFacade);
  }
}
