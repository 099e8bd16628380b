/*
 * Produces CheckInUserUseCase objects for Dagger. The factory holds providers for a
 * UserAccountRepository and a SchedulersFacade. Each get() call reads both providers and passes
 * their values to the use case constructor, repository first. create wraps the two providers in a
 * new factory, and newInstance builds the use case directly from instances the caller already has.
 */
package app.checkin;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserAccountRepository;
import schedulers.SchedulersFacade;

public final class CheckInUserUseCase_Factory implements Factory<CheckInUserUseCase> {
  private final Provider<UserAccountRepository> _checkInRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public CheckInUserUseCase_Factory(Provider<UserAccountRepository> _checkInRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._checkInRepositoryProvider = _checkInRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public CheckInUserUseCase get() {
    // The providers are read on every call. Whether the result shares its dependencies with
    // earlier results depends on how they are bound.
    return new CheckInUserUseCase(_checkInRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static CheckInUserUseCase_Factory create(Provider<UserAccountRepository> _checkInRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new CheckInUserUseCase_Factory(_checkInRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * The argument order matches the constructor call in get().
   */
  public static CheckInUserUseCase newInstance(UserAccountRepository _checkInRepository, SchedulersFacade schedulersFacade) {
    return new CheckInUserUseCase(_checkInRepository, schedulersFacade);
  }
}
