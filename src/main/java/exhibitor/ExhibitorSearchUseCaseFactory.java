/*
 * Supplies ExhibitorSearchUseCase to Dagger. It holds a BravanoRepository provider and a
 * SchedulersFacade provider, and each get() resolves them into a new use case. create() wraps the
 * providers, while newInstance() skips them and takes ready dependencies.
 */
package exhibitor;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.BravanoRepository;
import schedulers.SchedulersFacade;

public final class ExhibitorSearchUseCaseFactory implements Factory<ExhibitorSearchUseCase> {
  private final Provider<BravanoRepository> _bravanoRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ExhibitorSearchUseCaseFactory(Provider<BravanoRepository> _bravanoRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._bravanoRepositoryProvider = _bravanoRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ExhibitorSearchUseCase get() {
    // Nothing is cached, so each call yields its own use case. The two providers are queried again
    // every time, repository first.
    return new ExhibitorSearchUseCase(_bravanoRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ExhibitorSearchUseCaseFactory create(Provider<BravanoRepository> _bravanoRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ExhibitorSearchUseCaseFactory(_bravanoRepositoryProvider, schedulersFacadeProvider);
  }

  public static ExhibitorSearchUseCase newInstance(BravanoRepository _bravanoRepository, SchedulersFacade schedulersFacade) {
    return new ExhibitorSearchUseCase(_bravanoRepository, schedulersFacade);
  }
}
