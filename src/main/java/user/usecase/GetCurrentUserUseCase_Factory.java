/*
 * Supplies GetCurrentUserUseCase to Dagger, wired from a UserProfileRepository and a
 * SchedulersFacade. create() only keeps the two providers, and get() pulls a value from each and
 * builds a new use case per call. newInstance() builds one straight from given objects.
 */
package user.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserProfileRepository;
import schedulers.SchedulersFacade;

public final class GetCurrentUserUseCase_Factory implements Factory<GetCurrentUserUseCase> {
  private final Provider<UserProfileRepository> _userRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetCurrentUserUseCase_Factory(Provider<UserProfileRepository> _userRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._userRepositoryProvider = _userRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetCurrentUserUseCase get() {
    // A new use case per call; sharing of the repository depends on the provider's scope, not on
    // this factory.
    return new GetCurrentUserUseCase(_userRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetCurrentUserUseCase_Factory create(Provider<UserProfileRepository> _userRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetCurrentUserUseCase_Factory(_userRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Same result as get() for a caller holding both instances.
   */
  public static GetCurrentUserUseCase newInstance(UserProfileRepository _userRepository, SchedulersFacade schedulersFacade) {
    return new GetCurrentUserUseCase(_userRepository, schedulersFacade);
  }
}
