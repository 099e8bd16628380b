/*
 * Dagger factory for AttendeeByEmailUseCase. Two providers are captured: one yields the
 * AttendeesRepository and the other the SchedulersFacade. Every get() resolves them and constructs
 * a new use case with the repository first. The static newInstance does the same work without
 * providers.
 */
package attendee;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AttendeesRepository;
import schedulers.SchedulersFacade;

public final class AttendeeByEmailUseCase_Factory implements Factory<AttendeeByEmailUseCase> {
  private final Provider<AttendeesRepository> _attendeesRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public AttendeeByEmailUseCase_Factory(Provider<AttendeesRepository> _attendeesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._attendeesRepositoryProvider = _attendeesRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  /**
   * Nothing is cached between calls. Two get() calls produce two distinct use cases, each holding
   * whatever the providers return at that time.
   */
  @Override
  public AttendeeByEmailUseCase get() {
    return new AttendeeByEmailUseCase(_attendeesRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static AttendeeByEmailUseCase_Factory create(Provider<AttendeesRepository> _attendeesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new AttendeeByEmailUseCase_Factory(_attendeesRepositoryProvider, schedulersFacadeProvider);
  }

  public static AttendeeByEmailUseCase newInstance(AttendeesRepository _attendeesRepository, SchedulersFacade schedulersFacade) {
    return new AttendeeByEmailUseCase(_attendeesRepository, schedulersFacade);
  }
}
