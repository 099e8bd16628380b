/*
 * Dagger factory in this package for attendee.AttendeeUpdateUseCase, imported from the attendee
 * package. It captures a MeetingRepository provider and a SchedulersFacade provider. get()
 * resolves both on every call and builds a new use case with the repository first. newInstance
 * builds one from values the caller already has.
 */
package attendees;

import app.repository.MeetingRepository;
import attendee.AttendeeUpdateUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class AttendeeUpdateUseCaseFactory implements Factory<AttendeeUpdateUseCase> {
  /**
   * Supplies the MeetingRepository under the name restDomainRepositoryProvider. It becomes the use
   * case's first constructor argument.
   */
  private final Provider<MeetingRepository> restDomainRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public AttendeeUpdateUseCaseFactory(Provider<MeetingRepository> restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public AttendeeUpdateUseCase get() {
    // A new use case per call. The repository must precede the schedulers to match the
    // constructor.
    return new AttendeeUpdateUseCase(restDomainRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static AttendeeUpdateUseCaseFactory create(Provider<MeetingRepository> restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new AttendeeUpdateUseCaseFactory(restDomainRepositoryProvider, schedulersFacadeProvider);
  }

  public static AttendeeUpdateUseCase newInstance(MeetingRepository restDomainRepository, SchedulersFacade schedulersFacade) {
    return new AttendeeUpdateUseCase(restDomainRepository, schedulersFacade);
  }
}
