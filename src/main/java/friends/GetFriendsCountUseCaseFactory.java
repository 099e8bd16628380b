/*
 * Supplies GetFriendsCountUseCase to Dagger from a LoginRepository provider and a SchedulersFacade
 * provider. get() resolves both and returns a new use case on each call. newInstance() takes the
 * two dependencies directly.
 */
package friends;

import app.friends3.GetFriendsCountUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.LoginRepository;
import schedulers.SchedulersFacade;

public final class GetFriendsCountUseCaseFactory implements Factory<GetFriendsCountUseCase> {
  private final Provider<LoginRepository> _friendsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersProvider;

  public GetFriendsCountUseCaseFactory(Provider<LoginRepository> _friendsRepositoryProvider, Provider<SchedulersFacade> schedulersProvider) {
    this._friendsRepositoryProvider = _friendsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetFriendsCountUseCase get() {
    // The repository is passed first and the schedulers second, matching the use case's
    // constructor. Both providers are asked again on every call.
    return new GetFriendsCountUseCase(_friendsRepositoryProvider.get(), schedulersProvider.get());
  }

  public static GetFriendsCountUseCaseFactory create(Provider<LoginRepository> _friendsRepositoryProvider, Provider<SchedulersFacade> schedulersProvider) {
    return new GetFriendsCountUseCaseFactory(_friendsRepositoryProvider, schedulersProvider);
  }

  public static GetFriendsCountUseCase newInstance(LoginRepository _friendsRepository, SchedulersFacade schedulers) {
    return new GetFriendsCountUseCase(_friendsRepository, schedulers);
  }
}
