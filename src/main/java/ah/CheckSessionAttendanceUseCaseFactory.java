/*
 * Supplies CheckSessionAttendanceUseCase instances to Dagger's object graph. The constructor or
 * the static create method stores three providers, and each get() call asks every provider for its
 * value and passes the results to a new use case. Nothing is cached, so every get() returns a
 * distinct use case object.
 */
package ah;

import session.attendance.CheckSessionAttendanceUseCase;

import schedulers.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.AgendaRepository2;
import repository.EventSettings;

public final class CheckSessionAttendanceUseCaseFactory
    implements Factory<CheckSessionAttendanceUseCase> {

  private final Provider<EventSettings> eventSettingsProvider;

  private final Provider<AgendaRepository2> agendaRepository2Provider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  /**
   * Stores the providers without checking them, so a null provider fails with a
   * NullPointerException only when get() dereferences it.
   */
  public CheckSessionAttendanceUseCaseFactory(Provider<EventSettings> provider, Provider<AgendaRepository2> provider2,
      Provider<SchedulersFacade> provider3) {
    this.eventSettingsProvider = provider;
    this.agendaRepository2Provider = provider2;
    this.schedulersFacadeProvider = provider3;
  }

  public static CheckSessionAttendanceUseCaseFactory create(Provider<EventSettings> provider,
      Provider<AgendaRepository2> provider2, Provider<SchedulersFacade> provider3) {
    return new CheckSessionAttendanceUseCaseFactory(provider, provider2, provider3);
  }

  @Override
  public CheckSessionAttendanceUseCase get() {
    // Java evaluates arguments left to right, so the event settings, agenda repository and
    // schedulers providers are queried in that order.
    return new CheckSessionAttendanceUseCase(eventSettingsProvider.get(), agendaRepository2Provider.get(), schedulersFacadeProvider.get());
  }
}
