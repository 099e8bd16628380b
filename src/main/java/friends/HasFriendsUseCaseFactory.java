/*
 * Supplies HasFriendsUseCase to Dagger. It keeps a LoginRepository provider and a SchedulersFacade
 * provider, and each get() resolves both into a new use case. create() and newInstance() are the
 * entry points with providers and with resolved objects.
 */
package friends;

import app.friends3.HasFriendsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.LoginRepository;
import schedulers.SchedulersFacade;

public final class HasFriendsUseCaseFactory implements Factory<HasFriendsUseCase> {
  private final Provider<LoginRepository> _friendsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public HasFriendsUseCaseFactory(Provider<LoginRepository> _friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._friendsRepositoryProvider = _friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public HasFriendsUseCase get() {
    // No instance is kept here, so two calls return two use cases. They share a repository or a
    // facade only if those providers return shared objects.
    return new HasFriendsUseCase(_friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static HasFriendsUseCaseFactory create(Provider<LoginRepository> _friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new HasFriendsUseCaseFactory(_friendsRepositoryProvider, schedulersFacadeProvider);
  }

  public static HasFriendsUseCase newInstance(LoginRepository _friendsRepository, SchedulersFacade schedulersFacade) {
    return new HasFriendsUseCase(_friendsRepository, schedulersFacade);
  }
}
