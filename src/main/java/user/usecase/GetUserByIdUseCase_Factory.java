/*
 * Supplies GetUserByIdUseCase to Dagger, wired from a UserProfileRepository and a
 * SchedulersFacade. create() stores the providers unresolved, and get() resolves them and
 * constructs a new use case each time. newInstance() offers the same construction from existing
 * instances.
 */
package user.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserProfileRepository;
import schedulers.SchedulersFacade;

public final class GetUserByIdUseCase_Factory implements Factory<GetUserByIdUseCase> {
  private final Provider<UserProfileRepository> _userRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetUserByIdUseCase_Factory(Provider<UserProfileRepository> _userRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._userRepositoryProvider = _userRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetUserByIdUseCase get() {
    // Resolving happens at call time, so a provider that fails surfaces here, not in create().
    return new GetUserByIdUseCase(_userRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetUserByIdUseCase_Factory create(Provider<UserProfileRepository> _userRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetUserByIdUseCase_Factory(_userRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Same wiring as get() from ready-made instances.
   */
  public static GetUserByIdUseCase newInstance(UserProfileRepository _userRepository, SchedulersFacade schedulersFacade) {
    return new GetUserByIdUseCase(_userRepository, schedulersFacade);
  }
}
