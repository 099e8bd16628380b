/*
 * Supplies ObserveAgendaSessionsUseCase to Dagger. It stores a SchedulersFacade provider and a
 * ComponentListRepository provider, and get resolves both, facade first, to call the use case
 * constructor, whose parameters come in that order. create returns a factory over given providers,
 * and newInstance constructs from ready objects without any provider.
 */
package agenda;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ComponentListRepository;
import schedulers.SchedulersFacade;

public final class ObserveAgendaSessionsUseCase_Factory implements Factory<ObserveAgendaSessionsUseCase> {
  private final Provider<SchedulersFacade> _schedulersFacadeProvider;
  private final Provider<ComponentListRepository> _componentListRepositoryProvider;

  public ObserveAgendaSessionsUseCase_Factory(Provider<SchedulersFacade> _schedulersFacadeProvider, Provider<ComponentListRepository> _componentListRepositoryProvider) {
    this._schedulersFacadeProvider = _schedulersFacadeProvider;
    this._componentListRepositoryProvider = _componentListRepositoryProvider;
  }

  @Override
  public ObserveAgendaSessionsUseCase get() {
    // Nothing is cached: every call produces a separate use case object over whatever the
    // providers return.
    return new ObserveAgendaSessionsUseCase(_schedulersFacadeProvider.get(), _componentListRepositoryProvider.get());
  }

  public static ObserveAgendaSessionsUseCase_Factory create(Provider<SchedulersFacade> _schedulersFacadeProvider, Provider<ComponentListRepository> _componentListRepositoryProvider) {
    return new ObserveAgendaSessionsUseCase_Factory(_schedulersFacadeProvider, _componentListRepositoryProvider);
  }

  public static ObserveAgendaSessionsUseCase newInstance(SchedulersFacade _schedulersFacade, ComponentListRepository _componentListRepository) {
    return new ObserveAgendaSessionsUseCase(_schedulersFacade, _componentListRepository);
  }
}
