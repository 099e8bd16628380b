/*
 * Supplies SaveReminderUseCase to Dagger from a SchedulersFacade provider and an AgendaManager
 * provider, with the facade first in the constructor call. get resolves both per call, create
 * wraps given providers, and newInstance builds from ready objects.
 */
package app.agenda;

import dagger.internal.Factory;
import javax.inject.Provider;
import reminder.AgendaManager;
import schedulers.SchedulersFacade;

public final class SaveReminderUseCase_Factory implements Factory<SaveReminderUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<AgendaManager> _agendaSessionReminderRepositoryProvider;

  public SaveReminderUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<AgendaManager> _agendaSessionReminderRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._agendaSessionReminderRepositoryProvider = _agendaSessionReminderRepositoryProvider;
  }

  @Override
  public SaveReminderUseCase get() {
    // Returns a new use case each time. The factory holds only the two providers and no built
    // instance, so sharing depends on how those providers are scoped.
    return new SaveReminderUseCase(facadeProvider.get(), _agendaSessionReminderRepositoryProvider.get());
  }

  public static SaveReminderUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<AgendaManager> _agendaSessionReminderRepositoryProvider) {
    return new SaveReminderUseCase_Factory(facadeProvider, _agendaSessionReminderRepositoryProvider);
  }

  public static SaveReminderUseCase newInstance(SchedulersFacade facade, AgendaManager _agendaSessionReminderRepository) {
    return new SaveReminderUseCase(facade, _agendaSessionReminderRepository);
  }
}
