/*
 * Supplies ExhibitorListByCountUseCase to Dagger from a BravanoRepository provider and a
 * SchedulersFacade provider. Every get() resolves both and constructs a new use case.
 * newInstance() builds one from dependencies passed in directly.
 */
package exhibitor;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.BravanoRepository;
import schedulers.SchedulersFacade;

public final class ExhibitorListByCountUseCase_Factory implements Factory<ExhibitorListByCountUseCase> {
  private final Provider<BravanoRepository> _bravanoRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ExhibitorListByCountUseCase_Factory(Provider<BravanoRepository> _bravanoRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._bravanoRepositoryProvider = _bravanoRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ExhibitorListByCountUseCase get() {
    // The arguments follow the use case's constructor order, repository first and then schedulers.
    // No instance is kept between calls.
    return new ExhibitorListByCountUseCase(_bravanoRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ExhibitorListByCountUseCase_Factory create(Provider<BravanoRepository> _bravanoRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ExhibitorListByCountUseCase_Factory(_bravanoRepositoryProvider, schedulersFacadeProvider);
  }

  public static ExhibitorListByCountUseCase newInstance(BravanoRepository _bravanoRepository, SchedulersFacade schedulersFacade) {
    return new ExhibitorListByCountUseCase(_bravanoRepository, schedulersFacade);
  }
}
