/*
 * Supplies CheckInStatusUseCase objects through Dagger's Factory interface. Both dependencies, a
 * UserAccountRepository and a SchedulersFacade, come from providers that the constructor stores.
 * Every get() call reads the two providers and passes the values to the constructor in that order.
 * create and newInstance give a factory or a ready use case to callers that already hold the
 * providers or the values.
 */
package app.checkin;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserAccountRepository;
import schedulers.SchedulersFacade;

public final class CheckInStatusUseCase_Factory implements Factory<CheckInStatusUseCase> {
  private final Provider<UserAccountRepository> _checkInRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public CheckInStatusUseCase_Factory(Provider<UserAccountRepository> _checkInRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._checkInRepositoryProvider = _checkInRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public CheckInStatusUseCase get() {
    // The arguments follow the constructor order: repository first, then schedulers.
    return new CheckInStatusUseCase(_checkInRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static CheckInStatusUseCase_Factory create(Provider<UserAccountRepository> _checkInRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new CheckInStatusUseCase_Factory(_checkInRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Skips the providers and uses the caller's own instances, in the same order as get().
   */
  public static CheckInStatusUseCase newInstance(UserAccountRepository _checkInRepository, SchedulersFacade schedulersFacade) {
    return new CheckInStatusUseCase(_checkInRepository, schedulersFacade);
  }
}
