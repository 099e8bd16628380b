/*
 * Dagger factory for AttendeeAgendaUseCase. It stores an AttendeesRepository provider and a
 * SchedulersFacade provider. get() resolves both on each call and constructs a new use case with
 * the repository as the first argument. newInstance takes the two values directly instead of going
 * through providers.
 */
package attendee;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AttendeesRepository;
import schedulers.SchedulersFacade;

public final class AttendeeAgendaUseCase_Factory implements Factory<AttendeeAgendaUseCase> {
  private final Provider<AttendeesRepository> _attendeesRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public AttendeeAgendaUseCase_Factory(Provider<AttendeesRepository> _attendeesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._attendeesRepositoryProvider = _attendeesRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  /**
   * Resolution happens here, not in create(), so every call sees the providers' values at that
   * moment and returns a separate use case.
   */
  @Override
  public AttendeeAgendaUseCase get() {
    return new AttendeeAgendaUseCase(_attendeesRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static AttendeeAgendaUseCase_Factory create(Provider<AttendeesRepository> _attendeesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new AttendeeAgendaUseCase_Factory(_attendeesRepositoryProvider, schedulersFacadeProvider);
  }

  public static AttendeeAgendaUseCase newInstance(AttendeesRepository _attendeesRepository, SchedulersFacade schedulersFacade) {
    return new AttendeeAgendaUseCase(_attendeesRepository, schedulersFacade);
  }
}
