/*
 * Creates CheckInLookupUseCase objects for Dagger. The factory keeps a UserAccountRepository
 * provider and a SchedulersFacade provider. On each get() it reads both providers and passes the
 * values to the use case constructor, repository first. create builds a factory from the two
 * providers, and newInstance builds the use case straight from values the caller already holds.
 */
package app.checkin;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserAccountRepository;
import schedulers.SchedulersFacade;

public final class CheckInLookupUseCase_Factory implements Factory<CheckInLookupUseCase> {
  private final Provider<UserAccountRepository> _checkInRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public CheckInLookupUseCase_Factory(Provider<UserAccountRepository> _checkInRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._checkInRepositoryProvider = _checkInRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public CheckInLookupUseCase get() {
    // Each call asks both providers again, so whether the dependencies are shared depends on how
    // they are bound.
    return new CheckInLookupUseCase(_checkInRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static CheckInLookupUseCase_Factory create(Provider<UserAccountRepository> _checkInRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new CheckInLookupUseCase_Factory(_checkInRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Takes the same two arguments, in the same order, as the constructor call in get().
   */
  public static CheckInLookupUseCase newInstance(UserAccountRepository _checkInRepository, SchedulersFacade schedulersFacade) {
    return new CheckInLookupUseCase(_checkInRepository, schedulersFacade);
  }
}
