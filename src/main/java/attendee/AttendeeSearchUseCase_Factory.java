/*
 * Dagger factory for AttendeeSearchUseCase. It stores a provider for the AttendeesRepository and
 * one for the SchedulersFacade. Each get() resolves the two and constructs a new use case with the
 * repository as the first argument. newInstance does the same without provider lookups.
 */
package attendee;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AttendeesRepository;
import schedulers.SchedulersFacade;

public final class AttendeeSearchUseCase_Factory implements Factory<AttendeeSearchUseCase> {
  private final Provider<AttendeesRepository> _attendeesRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public AttendeeSearchUseCase_Factory(Provider<AttendeesRepository> _attendeesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._attendeesRepositoryProvider = _attendeesRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  /**
   * No use case is reused. Each get() returns a new one built from the providers' current values.
   */
  @Override
  public AttendeeSearchUseCase get() {
    return new AttendeeSearchUseCase(_attendeesRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static AttendeeSearchUseCase_Factory create(Provider<AttendeesRepository> _attendeesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new AttendeeSearchUseCase_Factory(_attendeesRepositoryProvider, schedulersFacadeProvider);
  }

  public static AttendeeSearchUseCase newInstance(AttendeesRepository _attendeesRepository, SchedulersFacade schedulersFacade) {
    return new AttendeeSearchUseCase(_attendeesRepository, schedulersFacade);
  }
}
