/*
 * Dagger factory for AttendeeByIdUseCase. It wraps an AttendeesRepository provider and a
 * SchedulersFacade provider, and each get() resolves both and builds a new use case, passing the
 * repository before the schedulers. newInstance serves callers that already hold the two values.
 */
package attendee;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AttendeesRepository;
import schedulers.SchedulersFacade;

public final class AttendeeByIdUseCase_Factory implements Factory<AttendeeByIdUseCase> {
  private final Provider<AttendeesRepository> _attendeesRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public AttendeeByIdUseCase_Factory(Provider<AttendeesRepository> _attendeesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._attendeesRepositoryProvider = _attendeesRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  /**
   * Providers are queried on every call rather than once at construction, so a new
   * AttendeeByIdUseCase is returned each time.
   */
  @Override
  public AttendeeByIdUseCase get() {
    return new AttendeeByIdUseCase(_attendeesRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static AttendeeByIdUseCase_Factory create(Provider<AttendeesRepository> _attendeesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new AttendeeByIdUseCase_Factory(_attendeesRepositoryProvider, schedulersFacadeProvider);
  }

  public static AttendeeByIdUseCase newInstance(AttendeesRepository _attendeesRepository, SchedulersFacade schedulersFacade) {
    return new AttendeeByIdUseCase(_attendeesRepository, schedulersFacade);
  }
}
