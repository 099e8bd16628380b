/*
 * Assembles a SendSessionAttendancesUseCase from five providers. One of them yields another use
 * case, GetAgendaSessionAttendancesUseCase, so a get() call here also triggers construction of
 * that dependency through its own provider. The other four supply the schedulers facade, event
 * settings, agenda repository and the use case that updates reminders for agenda sessions. Each
 * get() queries all five providers afresh and returns a new object.
 */
package ah;

import session.attendance.GetAgendaSessionAttendancesUseCase;
import session.attendance.SendSessionAttendancesUseCase;

import schedulers.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.agenda.UpdateRemindersForAgendaSessionsUseCase;

import repository.AgendaRepository2;
import repository.EventSettings;

public final class SendSessionAttendancesUseCaseFactory
    implements Factory<SendSessionAttendancesUseCase> {

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<GetAgendaSessionAttendancesUseCase> getAgendaSessionAttendancesUseCaseProvider;

  private final Provider<EventSettings> eventSettingsProvider;

  private final Provider<AgendaRepository2> agendaRepository2Provider;

  private final Provider<UpdateRemindersForAgendaSessionsUseCase> updateRemindersForAgendaSessionsUseCaseProvider;

  /**
   * The parameter order must stay aligned with the field assignments below, since get() passes the
   * fields positionally to the use case constructor.
   */
  public SendSessionAttendancesUseCaseFactory(Provider<SchedulersFacade> provider,
      Provider<GetAgendaSessionAttendancesUseCase> provider2,
      Provider<EventSettings> provider3, Provider<AgendaRepository2> provider4,
      Provider<UpdateRemindersForAgendaSessionsUseCase> provider5) {
    this.schedulersFacadeProvider = provider;
    this.getAgendaSessionAttendancesUseCaseProvider = provider2;
    this.eventSettingsProvider = provider3;
    this.agendaRepository2Provider = provider4;
    this.updateRemindersForAgendaSessionsUseCaseProvider = provider5;
  }

  public static SendSessionAttendancesUseCaseFactory create(Provider<SchedulersFacade> provider,
      Provider<GetAgendaSessionAttendancesUseCase> provider2,
      Provider<EventSettings> provider3, Provider<AgendaRepository2> provider4,
      Provider<UpdateRemindersForAgendaSessionsUseCase> provider5) {
    return new SendSessionAttendancesUseCaseFactory(provider, provider2, provider3, provider4, provider5);
  }

  @Override
  public SendSessionAttendancesUseCase get() {
    // The providers are called left to right, so the nested GetAgendaSessionAttendancesUseCase is
    // obtained before the event settings, repository and reminders use case. Any failure in an
    // earlier provider stops the later ones from running.
    return new SendSessionAttendancesUseCase(schedulersFacadeProvider.get(), getAgendaSessionAttendancesUseCaseProvider.get(), eventSettingsProvider.get(), agendaRepository2Provider.get(), updateRemindersForAgendaSessionsUseCaseProvider.get());
  }
}
