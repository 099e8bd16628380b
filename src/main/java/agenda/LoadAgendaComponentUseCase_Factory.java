/*
 * Creates LoadAgendaComponentUseCase for Dagger. The use case's constructor takes the
 * SchedulersFacade first and the ComponentListRepository second, and this factory keeps one
 * provider for each in that order. get resolves both per call, create wraps providers, and
 * newInstance takes ready objects.
 */
package agenda;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ComponentListRepository;
import schedulers.SchedulersFacade;

public final class LoadAgendaComponentUseCase_Factory implements Factory<LoadAgendaComponentUseCase> {
  private final Provider<SchedulersFacade> _schedulersFacadeProvider;
  private final Provider<ComponentListRepository> _componentListRepositoryProvider;

  public LoadAgendaComponentUseCase_Factory(Provider<SchedulersFacade> _schedulersFacadeProvider, Provider<ComponentListRepository> _componentListRepositoryProvider) {
    this._schedulersFacadeProvider = _schedulersFacadeProvider;
    this._componentListRepositoryProvider = _componentListRepositoryProvider;
  }

  @Override
  public LoadAgendaComponentUseCase get() {
    // Returns a fresh use case per call, with the facade first and the repository second to match
    // the constructor. Swapping the two would not compile, since the types differ.
    return new LoadAgendaComponentUseCase(_schedulersFacadeProvider.get(), _componentListRepositoryProvider.get());
  }

  public static LoadAgendaComponentUseCase_Factory create(Provider<SchedulersFacade> _schedulersFacadeProvider, Provider<ComponentListRepository> _componentListRepositoryProvider) {
    return new LoadAgendaComponentUseCase_Factory(_schedulersFacadeProvider, _componentListRepositoryProvider);
  }

  public static LoadAgendaComponentUseCase newInstance(SchedulersFacade _schedulersFacade, ComponentListRepository _componentListRepository) {
    return new LoadAgendaComponentUseCase(_schedulersFacade, _componentListRepository);
  }
}
