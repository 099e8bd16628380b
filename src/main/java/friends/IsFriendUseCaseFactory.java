/*
 * Supplies IsFriendUseCase to Dagger from a LoginRepository provider and a SchedulersFacade
 * provider. Every get() resolves both and constructs a new use case. newInstance() builds one from
 * dependencies already in hand.
 */
package friends;

import app.friends3.IsFriendUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.LoginRepository;
import schedulers.SchedulersFacade;

public final class IsFriendUseCaseFactory implements Factory<IsFriendUseCase> {
  private final Provider<LoginRepository> _friendsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public IsFriendUseCaseFactory(Provider<LoginRepository> _friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._friendsRepositoryProvider = _friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public IsFriendUseCase get() {
    // The arguments follow the constructor's order, repository then schedulers. Their types
    // differ, so swapping them would not compile.
    return new IsFriendUseCase(_friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static IsFriendUseCaseFactory create(Provider<LoginRepository> _friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new IsFriendUseCaseFactory(_friendsRepositoryProvider, schedulersFacadeProvider);
  }

  public static IsFriendUseCase newInstance(LoginRepository _friendsRepository, SchedulersFacade schedulersFacade) {
    return new IsFriendUseCase(_friendsRepository, schedulersFacade);
  }
}
