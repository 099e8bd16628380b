/*
 * Dagger factory for AttendeeListUseCase, built from an AttendeesRepository and a
 * SchedulersFacade. The providers are kept as given. get() resolves both on every call and
 * constructs a new use case with the repository first. newInstance builds one from values supplied
 * directly.
 */
package attendee;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AttendeesRepository;
import schedulers.SchedulersFacade;

public final class AttendeeListUseCase_Factory implements Factory<AttendeeListUseCase> {
  private final Provider<AttendeesRepository> _attendeesRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public AttendeeListUseCase_Factory(Provider<AttendeesRepository> _attendeesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._attendeesRepositoryProvider = _attendeesRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  /**
   * Each call yields a separate use case. Arguments follow the constructor's order: repository,
   * then schedulers.
   */
  @Override
  public AttendeeListUseCase get() {
    return new AttendeeListUseCase(_attendeesRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static AttendeeListUseCase_Factory create(Provider<AttendeesRepository> _attendeesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new AttendeeListUseCase_Factory(_attendeesRepositoryProvider, schedulersFacadeProvider);
  }

  public static AttendeeListUseCase newInstance(AttendeesRepository _attendeesRepository, SchedulersFacade schedulersFacade) {
    return new AttendeeListUseCase(_attendeesRepository, schedulersFacade);
  }
}
