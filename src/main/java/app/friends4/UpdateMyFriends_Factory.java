/*
 * Builds UpdateMyFriends objects for Dagger from three providers: a LoginRepository, a
 * LatestSource, and a SchedulersFacade. create() stores the three providers, and each get()
 * resolves all three and passes them to the constructor in that order, yielding a new instance
 * every call.
 */
package app.friends4;

import app.validation.core.LatestSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.LoginRepository;
import schedulers.SchedulersFacade;

public final class UpdateMyFriends_Factory implements Factory<UpdateMyFriends> {
  private final Provider<LoginRepository> friendsRepositoryProvider;
  /**
   * Supplies the LatestSource that is passed to the constructor as the second argument, between
   * the repository and the schedulers.
   */
  private final Provider<LatestSource> myFriendsSharedPreferencesRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public UpdateMyFriends_Factory(Provider<LoginRepository> friendsRepositoryProvider, Provider<LatestSource> myFriendsSharedPreferencesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.myFriendsSharedPreferencesRepositoryProvider = myFriendsSharedPreferencesRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public UpdateMyFriends get() {
    // The argument order (repository, LatestSource, schedulers) must match the constructor's
    // parameters; swapping the two providers' types would stop this from compiling.
    return new UpdateMyFriends(friendsRepositoryProvider.get(), myFriendsSharedPreferencesRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static UpdateMyFriends_Factory create(Provider<LoginRepository> friendsRepositoryProvider, Provider<LatestSource> myFriendsSharedPreferencesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new UpdateMyFriends_Factory(friendsRepositoryProvider, myFriendsSharedPreferencesRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Constructs the use case from three instances already in hand, bypassing the providers.
   */
  public static UpdateMyFriends newInstance(LoginRepository friendsRepository, LatestSource myFriendsSharedPreferencesRepository, SchedulersFacade schedulersFacade) {
    return new UpdateMyFriends(friendsRepository, myFriendsSharedPreferencesRepository, schedulersFacade);
  }
}
