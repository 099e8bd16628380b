/*
 * Supplies GetPaginatedFriends instances for Dagger. The factory holds a LoginRepository provider
 * and a SchedulersFacade provider; each get() resolves both and passes them, repository first, to
 * the constructor.
 */
package app.friends4;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.LoginRepository;
import schedulers.SchedulersFacade;

public final class GetPaginatedFriends_Factory implements Factory<GetPaginatedFriends> {
  private final Provider<LoginRepository> friendsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetPaginatedFriends_Factory(Provider<LoginRepository> friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetPaginatedFriends get() {
    // A fresh GetPaginatedFriends is built on every call; the providers decide whether the
    // dependencies themselves are shared.
    return new GetPaginatedFriends(friendsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetPaginatedFriends_Factory create(Provider<LoginRepository> friendsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetPaginatedFriends_Factory(friendsRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Constructs the use case from ready instances instead of providers.
   */
  public static GetPaginatedFriends newInstance(LoginRepository friendsRepository, SchedulersFacade schedulersFacade) {
    return new GetPaginatedFriends(friendsRepository, schedulersFacade);
  }
}
