/*
 * Dagger factory for AttendeeByCodeUseCase, which is built from an AttendeesRepository and a
 * SchedulersFacade. create() and the constructor only capture the two providers. get() resolves
 * them each time and returns a new use case, and newInstance builds one from already resolved
 * values.
 */
package attendee;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AttendeesRepository;
import schedulers.SchedulersFacade;

public final class AttendeeByCodeUseCase_Factory implements Factory<AttendeeByCodeUseCase> {
  private final Provider<AttendeesRepository> _attendeesRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public AttendeeByCodeUseCase_Factory(Provider<AttendeesRepository> _attendeesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._attendeesRepositoryProvider = _attendeesRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  /**
   * Argument order is the repository first and the schedulers second, as the use case constructor
   * declares them.
   */
  @Override
  public AttendeeByCodeUseCase get() {
    return new AttendeeByCodeUseCase(_attendeesRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static AttendeeByCodeUseCase_Factory create(Provider<AttendeesRepository> _attendeesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new AttendeeByCodeUseCase_Factory(_attendeesRepositoryProvider, schedulersFacadeProvider);
  }

  public static AttendeeByCodeUseCase newInstance(AttendeesRepository _attendeesRepository, SchedulersFacade schedulersFacade) {
    return new AttendeeByCodeUseCase(_attendeesRepository, schedulersFacade);
  }
}
