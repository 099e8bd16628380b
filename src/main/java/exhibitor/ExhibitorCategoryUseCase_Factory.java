/*
 * Supplies ExhibitorCategoryUseCase to Dagger from a BravanoRepository provider and a
 * SchedulersFacade provider. get() resolves both and builds a new use case each time it is called.
 * newInstance() takes the two dependencies directly, without providers.
 */
package exhibitor;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.BravanoRepository;
import schedulers.SchedulersFacade;

public final class ExhibitorCategoryUseCase_Factory implements Factory<ExhibitorCategoryUseCase> {
  private final Provider<BravanoRepository> _bravanoRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ExhibitorCategoryUseCase_Factory(Provider<BravanoRepository> _bravanoRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._bravanoRepositoryProvider = _bravanoRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ExhibitorCategoryUseCase get() {
    // The repository comes first and the schedulers second, the order the use case's constructor
    // takes. Their types differ, so swapping the two arguments would not compile.
    return new ExhibitorCategoryUseCase(_bravanoRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ExhibitorCategoryUseCase_Factory create(Provider<BravanoRepository> _bravanoRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ExhibitorCategoryUseCase_Factory(_bravanoRepositoryProvider, schedulersFacadeProvider);
  }

  public static ExhibitorCategoryUseCase newInstance(BravanoRepository _bravanoRepository, SchedulersFacade schedulersFacade) {
    return new ExhibitorCategoryUseCase(_bravanoRepository, schedulersFacade);
  }
}
