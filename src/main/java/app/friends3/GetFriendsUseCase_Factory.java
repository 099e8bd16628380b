/*
 * Produces GetFriendsUseCase objects for Dagger. The two stored providers supply a LoginRepository
 * and a SchedulersFacade, which get() resolves afresh on each call and hands to the use case's
 * constructor.
 */
package app.friends3;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.LoginRepository;
import schedulers.SchedulersFacade;

public final class GetFriendsUseCase_Factory implements Factory<GetFriendsUseCase> {
  private final Provider<LoginRepository> _friendsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetFriendsUseCase_Factory(Provider<LoginRepository> _friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._friendsRepositoryProvider = _friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetFriendsUseCase get() {
    // A new use case is constructed on every call; the factory holds no reference to earlier ones.
    return new GetFriendsUseCase(_friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetFriendsUseCase_Factory create(Provider<LoginRepository> _friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetFriendsUseCase_Factory(_friendsRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Constructs directly from a repository and schedulers that are already resolved, for callers
   * that do not go through providers.
   */
  public static GetFriendsUseCase newInstance(LoginRepository _friendsRepository, SchedulersFacade schedulersFacade) {
    return new GetFriendsUseCase(_friendsRepository, schedulersFacade);
  }
}
