/*
 * Builds IsInvitedUseCase objects for Dagger. create() stores a LoginRepository provider and a
 * SchedulersFacade provider; get() resolves both every time and passes them to the use case's
 * constructor in that order.
 */
package app.friends3;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.LoginRepository;
import schedulers.SchedulersFacade;

public final class IsInvitedUseCase_Factory implements Factory<IsInvitedUseCase> {
  private final Provider<LoginRepository> _friendsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public IsInvitedUseCase_Factory(Provider<LoginRepository> _friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._friendsRepositoryProvider = _friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public IsInvitedUseCase get() {
    // Nothing is cached here, so every call returns a newly constructed use case.
    return new IsInvitedUseCase(_friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static IsInvitedUseCase_Factory create(Provider<LoginRepository> _friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new IsInvitedUseCase_Factory(_friendsRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Direct construction from already resolved dependencies, with no providers involved.
   */
  public static IsInvitedUseCase newInstance(LoginRepository _friendsRepository, SchedulersFacade schedulersFacade) {
    return new IsInvitedUseCase(_friendsRepository, schedulersFacade);
  }
}
