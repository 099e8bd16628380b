/*
 * Creates CancelInvitationUseCase instances for Dagger from a LoginRepository provider and a
 * SchedulersFacade provider, which create() stores. On every call, get() resolves both providers
 * and passes the results to the use case's constructor, repository first.
 */
package app.friends3;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.LoginRepository;
import schedulers.SchedulersFacade;

public final class CancelInvitationUseCase_Factory implements Factory<CancelInvitationUseCase> {
  private final Provider<LoginRepository> _friendsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public CancelInvitationUseCase_Factory(Provider<LoginRepository> _friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._friendsRepositoryProvider = _friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public CancelInvitationUseCase get() {
    // No instance is cached, so two get() calls produce two use cases; whether they share one
    // repository depends on how the repository's provider is scoped.
    return new CancelInvitationUseCase(_friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static CancelInvitationUseCase_Factory create(Provider<LoginRepository> _friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new CancelInvitationUseCase_Factory(_friendsRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Builds the use case directly from given instances, skipping the providers.
   */
  public static CancelInvitationUseCase newInstance(LoginRepository _friendsRepository, SchedulersFacade schedulersFacade) {
    return new CancelInvitationUseCase(_friendsRepository, schedulersFacade);
  }
}
