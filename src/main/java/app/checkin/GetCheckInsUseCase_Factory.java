/*
 * Builds GetCheckInsUseCase objects for Dagger. The component hands two providers to create(), and
 * each get() pulls a UserAccountRepository and a SchedulersFacade from them and passes both to the
 * use case's constructor. The factory keeps no instance, so every get() yields a new use case.
 */
package app.checkin;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserAccountRepository;
import schedulers.SchedulersFacade;

public final class GetCheckInsUseCase_Factory implements Factory<GetCheckInsUseCase> {
  private final Provider<UserAccountRepository> _checkInRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetCheckInsUseCase_Factory(Provider<UserAccountRepository> _checkInRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._checkInRepositoryProvider = _checkInRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetCheckInsUseCase get() {
    // The repository comes first and the schedulers second, matching the constructor's parameter
    // order.
    return new GetCheckInsUseCase(_checkInRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetCheckInsUseCase_Factory create(Provider<UserAccountRepository> _checkInRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetCheckInsUseCase_Factory(_checkInRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Constructs the use case from instances already in hand, without going through the providers.
   */
  public static GetCheckInsUseCase newInstance(UserAccountRepository _checkInRepository, SchedulersFacade schedulersFacade) {
    return new GetCheckInsUseCase(_checkInRepository, schedulersFacade);
  }
}
