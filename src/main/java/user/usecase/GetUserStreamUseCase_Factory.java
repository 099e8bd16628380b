/*
 * Builds GetUserStreamUseCase for Dagger from a UserProfileRepository and a SchedulersFacade. The
 * graph keeps one factory made by create(), and each get() resolves both providers and returns a
 * new use case; newInstance() builds one from instances a caller already holds.
 */
package user.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserProfileRepository;
import schedulers.SchedulersFacade;

public final class GetUserStreamUseCase_Factory implements Factory<GetUserStreamUseCase> {
  private final Provider<UserProfileRepository> _userRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetUserStreamUseCase_Factory(Provider<UserProfileRepository> _userRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._userRepositoryProvider = _userRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetUserStreamUseCase get() {
    // Each call yields its own use case; only the providers decide whether the dependencies are
    // shared.
    return new GetUserStreamUseCase(_userRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetUserStreamUseCase_Factory create(Provider<UserProfileRepository> _userRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetUserStreamUseCase_Factory(_userRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Direct construction matching get()'s argument order.
   */
  public static GetUserStreamUseCase newInstance(UserProfileRepository _userRepository, SchedulersFacade schedulersFacade) {
    return new GetUserStreamUseCase(_userRepository, schedulersFacade);
  }
}
