/*
 * Builds ObserveAgendaComponentsUseCase for Dagger from a SchedulersFacade provider and a
 * ComponentListRepository provider, passed to the constructor in that order. get asks both
 * providers each time it runs and returns a new use case. create wraps the providers, and
 * newInstance constructs directly from existing objects.
 */
package agenda;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ComponentListRepository;
import schedulers.SchedulersFacade;

public final class ObserveAgendaComponentsUseCase_Factory implements Factory<ObserveAgendaComponentsUseCase> {
  private final Provider<SchedulersFacade> _schedulersFacadeProvider;
  private final Provider<ComponentListRepository> _componentListRepositoryProvider;

  public ObserveAgendaComponentsUseCase_Factory(Provider<SchedulersFacade> _schedulersFacadeProvider, Provider<ComponentListRepository> _componentListRepositoryProvider) {
    this._schedulersFacadeProvider = _schedulersFacadeProvider;
    this._componentListRepositoryProvider = _componentListRepositoryProvider;
  }

  @Override
  public ObserveAgendaComponentsUseCase get() {
    // Each returned use case builds its own Observable per execute call, so separate instances
    // share only what the providers hand back.
    return new ObserveAgendaComponentsUseCase(_schedulersFacadeProvider.get(), _componentListRepositoryProvider.get());
  }

  public static ObserveAgendaComponentsUseCase_Factory create(Provider<SchedulersFacade> _schedulersFacadeProvider, Provider<ComponentListRepository> _componentListRepositoryProvider) {
    return new ObserveAgendaComponentsUseCase_Factory(_schedulersFacadeProvider, _componentListRepositoryProvider);
  }

  public static ObserveAgendaComponentsUseCase newInstance(SchedulersFacade _schedulersFacade, ComponentListRepository _componentListRepository) {
    return new ObserveAgendaComponentsUseCase(_schedulersFacade, _componentListRepository);
  }
}
