/*
 * Supplies SaveSessionUpdatesUseCase to Dagger from four providers: AgendaRepository2,
 * FetchCurrentEventWithComponents, AgendaManager and SchedulersFacade, passed to the constructor
 * in that order. Nothing is built when the factory is created; get resolves the providers at call
 * time and constructs a new use case, so obtaining the dependencies waits until a use case is
 * requested. create wraps a given set of providers, and newInstance calls the constructor with
 * ready objects.
 */
package app.agenda;

import app.binding.FetchCurrentEventWithComponents;
import dagger.internal.Factory;
import javax.inject.Provider;
import reminder.AgendaManager;
import repository.AgendaRepository2;
import schedulers.SchedulersFacade;

public final class SaveSessionUpdatesUseCase_Factory implements Factory<SaveSessionUpdatesUseCase> {
  private final Provider<AgendaRepository2> _sessionsRepositoryProvider;
  private final Provider<FetchCurrentEventWithComponents> _getCurrentEventUseCaseProvider;
  private final Provider<AgendaManager> _agendaSessionReminderRepositoryProvider;
  private final Provider<SchedulersFacade> facadeProvider;

  public SaveSessionUpdatesUseCase_Factory(Provider<AgendaRepository2> _sessionsRepositoryProvider, Provider<FetchCurrentEventWithComponents> _getCurrentEventUseCaseProvider, Provider<AgendaManager> _agendaSessionReminderRepositoryProvider, Provider<SchedulersFacade> facadeProvider) {
    this._sessionsRepositoryProvider = _sessionsRepositoryProvider;
    this._getCurrentEventUseCaseProvider = _getCurrentEventUseCaseProvider;
    this._agendaSessionReminderRepositoryProvider = _agendaSessionReminderRepositoryProvider;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public SaveSessionUpdatesUseCase get() {
    // Each call queries all four providers again and no use case is cached. Because the parameter
    // types are distinct, the argument order is checked at compile time.
    return new SaveSessionUpdatesUseCase(_sessionsRepositoryProvider.get(), _getCurrentEventUseCaseProvider.get(), _agendaSessionReminderRepositoryProvider.get(), facadeProvider.get());
  }

  public static SaveSessionUpdatesUseCase_Factory create(Provider<AgendaRepository2> _sessionsRepositoryProvider, Provider<FetchCurrentEventWithComponents> _getCurrentEventUseCaseProvider, Provider<AgendaManager> _agendaSessionReminderRepositoryProvider, Provider<SchedulersFacade> facadeProvider) {
    return new SaveSessionUpdatesUseCase_Factory(_sessionsRepositoryProvider, _getCurrentEventUseCaseProvider, _agendaSessionReminderRepositoryProvider, facadeProvider);
  }

  /**
   * Bypasses the providers and uses the same order as get.
   */
  public static SaveSessionUpdatesUseCase newInstance(AgendaRepository2 _sessionsRepository, FetchCurrentEventWithComponents _getCurrentEventUseCase, AgendaManager _agendaSessionReminderRepository, SchedulersFacade facade) {
    return new SaveSessionUpdatesUseCase(_sessionsRepository, _getCurrentEventUseCase, _agendaSessionReminderRepository, facade);
  }
}
