/*
 * Produces InviteFriendUseCase objects for Dagger. It keeps a LoginRepository provider and a
 * SchedulersFacade provider, and on each get() resolves both and passes them, repository first, to
 * the use case's constructor.
 */
package app.friends3;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.LoginRepository;
import schedulers.SchedulersFacade;

public final class InviteFriendUseCase_Factory implements Factory<InviteFriendUseCase> {
  private final Provider<LoginRepository> _friendsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public InviteFriendUseCase_Factory(Provider<LoginRepository> _friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._friendsRepositoryProvider = _friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public InviteFriendUseCase get() {
    // Each call yields a distinct use case; any sharing of the repository comes only from its
    // provider's scope.
    return new InviteFriendUseCase(_friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static InviteFriendUseCase_Factory create(Provider<LoginRepository> _friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new InviteFriendUseCase_Factory(_friendsRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Constructs the use case from instances the caller already holds, bypassing the providers.
   */
  public static InviteFriendUseCase newInstance(LoginRepository _friendsRepository, SchedulersFacade schedulersFacade) {
    return new InviteFriendUseCase(_friendsRepository, schedulersFacade);
  }
}
