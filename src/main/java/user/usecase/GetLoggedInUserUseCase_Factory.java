/*
 * Builds GetLoggedInUserUseCase for Dagger from a UserProfileRepository and a SchedulersFacade.
 * The factory is made once through create(), after which each get() call asks both providers and
 * constructs a new use case; newInstance() takes the two objects directly.
 */
package user.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserProfileRepository;
import schedulers.SchedulersFacade;

public final class GetLoggedInUserUseCase_Factory implements Factory<GetLoggedInUserUseCase> {
  private final Provider<UserProfileRepository> _userRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetLoggedInUserUseCase_Factory(Provider<UserProfileRepository> _userRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._userRepositoryProvider = _userRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetLoggedInUserUseCase get() {
    // No caching here, so two get() calls give two distinct use cases.
    return new GetLoggedInUserUseCase(_userRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetLoggedInUserUseCase_Factory create(Provider<UserProfileRepository> _userRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetLoggedInUserUseCase_Factory(_userRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Mirrors get() without providers, with the same argument order.
   */
  public static GetLoggedInUserUseCase newInstance(UserProfileRepository _userRepository, SchedulersFacade schedulersFacade) {
    return new GetLoggedInUserUseCase(_userRepository, schedulersFacade);
  }
}
