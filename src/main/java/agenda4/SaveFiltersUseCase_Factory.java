/*
 * Supplies SaveFiltersUseCase to Dagger from a ValueChecker provider and a SchedulersFacade
 * provider, passed to the constructor in that order. get resolves both per call and returns a new
 * use case. create wraps the providers, and newInstance takes objects already built.
 */
package agenda4;

import app.validation.core.ValueChecker;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class SaveFiltersUseCase_Factory implements Factory<SaveFiltersUseCase> {
  private final Provider<ValueChecker> _agendaSharedPreferencesRepositoryProvider;
  private final Provider<SchedulersFacade> facadeProvider;

  public SaveFiltersUseCase_Factory(Provider<ValueChecker> _agendaSharedPreferencesRepositoryProvider, Provider<SchedulersFacade> facadeProvider) {
    this._agendaSharedPreferencesRepositoryProvider = _agendaSharedPreferencesRepositoryProvider;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public SaveFiltersUseCase get() {
    // Each call queries both providers again, so the factory never hands out the same use case
    // twice.
    return new SaveFiltersUseCase(_agendaSharedPreferencesRepositoryProvider.get(), facadeProvider.get());
  }

  public static SaveFiltersUseCase_Factory create(Provider<ValueChecker> _agendaSharedPreferencesRepositoryProvider, Provider<SchedulersFacade> facadeProvider) {
    return new SaveFiltersUseCase_Factory(_agendaSharedPreferencesRepositoryProvider, facadeProvider);
  }

  public static SaveFiltersUseCase newInstance(ValueChecker _agendaSharedPreferencesRepository, SchedulersFacade facade) {
    return new SaveFiltersUseCase(_agendaSharedPreferencesRepository, facade);
  }
}
