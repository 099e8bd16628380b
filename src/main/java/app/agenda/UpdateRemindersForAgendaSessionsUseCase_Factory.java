/*
 * Supplies UpdateRemindersForAgendaSessionsUseCase to Dagger from three providers:
 * SchedulersFacade, FetchCurrentEventWithComponents and AgendaManager, in the constructor's order.
 * get resolves each provider once per call and returns a new use case. create builds the factory
 * from providers, and newInstance constructs from dependencies already built.
 */
package app.agenda;

import app.binding.FetchCurrentEventWithComponents;
import dagger.internal.Factory;
import javax.inject.Provider;
import reminder.AgendaManager;
import schedulers.SchedulersFacade;

public final class UpdateRemindersForAgendaSessionsUseCase_Factory implements Factory<UpdateRemindersForAgendaSessionsUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<FetchCurrentEventWithComponents> _getCurrentEventUseCaseProvider;
  private final Provider<AgendaManager> _agendaSessionReminderRepositoryProvider;

  public UpdateRemindersForAgendaSessionsUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<FetchCurrentEventWithComponents> _getCurrentEventUseCaseProvider, Provider<AgendaManager> _agendaSessionReminderRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._getCurrentEventUseCaseProvider = _getCurrentEventUseCaseProvider;
    this._agendaSessionReminderRepositoryProvider = _agendaSessionReminderRepositoryProvider;
  }

  @Override
  public UpdateRemindersForAgendaSessionsUseCase get() {
    // No instance is kept between calls, so repeated get calls give separate use cases that share
    // dependencies only if the providers return shared objects.
    return new UpdateRemindersForAgendaSessionsUseCase(facadeProvider.get(), _getCurrentEventUseCaseProvider.get(), _agendaSessionReminderRepositoryProvider.get());
  }

  public static UpdateRemindersForAgendaSessionsUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<FetchCurrentEventWithComponents> _getCurrentEventUseCaseProvider, Provider<AgendaManager> _agendaSessionReminderRepositoryProvider) {
    return new UpdateRemindersForAgendaSessionsUseCase_Factory(facadeProvider, _getCurrentEventUseCaseProvider, _agendaSessionReminderRepositoryProvider);
  }

  /**
   * Takes the same three dependencies in the same order as get, without going through providers.
   */
  public static UpdateRemindersForAgendaSessionsUseCase newInstance(SchedulersFacade facade, FetchCurrentEventWithComponents _getCurrentEventUseCase, AgendaManager _agendaSessionReminderRepository) {
    return new UpdateRemindersForAgendaSessionsUseCase(facade, _getCurrentEventUseCase, _agendaSessionReminderRepository);
  }
}
