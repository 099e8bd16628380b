/*
 * Builds a MyFriendsViewModel on demand from four providers: paginated user fetching, paginated
 * friend fetching, a friend-list updater and a local friends data source. The constructor and
 * create only keep the providers, and each get call resolves all four and hands them over in field
 * order.
 */
package com.quaderel.app.ui.global.friends.myfriends;

import app.torlelin.FriendsLocalDataSource;
import app.friends4.GetPaginatedFriends;
import app.friends4.GetPaginatedUsers;
import app.friends4.UpdateMyFriends;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFriendsViewModelFactory implements Factory<MyFriendsViewModel> {
  /**
   * Users and friends are paged by separate bindings, so the view model receives one source for
   * all users and another for the current friends.
   */
  private final Provider<GetPaginatedUsers> getPaginatedUsersProvider;

  private final Provider<GetPaginatedFriends> getPaginatedFriendsProvider;

  private final Provider<UpdateMyFriends> updateMyFriendsProvider;

  /**
   * The same local data source type also feeds the add-thread view model, so whether both share
   * data depends on how the provider is scoped.
   */
  private final Provider<FriendsLocalDataSource> friendsLocalDataSourceProvider;

  public MyFriendsViewModelFactory(Provider<GetPaginatedUsers> getPaginatedUsersProvider,
      Provider<GetPaginatedFriends> getPaginatedFriendsProvider,
      Provider<UpdateMyFriends> updateMyFriendsProvider,
      Provider<FriendsLocalDataSource> friendsLocalDataSourceProvider) {
    this.getPaginatedUsersProvider = getPaginatedUsersProvider;
    this.getPaginatedFriendsProvider = getPaginatedFriendsProvider;
    this.updateMyFriendsProvider = updateMyFriendsProvider;
    this.friendsLocalDataSourceProvider = friendsLocalDataSourceProvider;
  }

  /**
   * Forwards to the constructor; a null provider passes through and fails only when get is called.
   */
  public static MyFriendsViewModelFactory create(
      Provider<GetPaginatedUsers> getPaginatedUsersProvider,
      Provider<GetPaginatedFriends> getPaginatedFriendsProvider,
      Provider<UpdateMyFriends> updateMyFriendsProvider,
      Provider<FriendsLocalDataSource> friendsLocalDataSourceProvider) {
    return new MyFriendsViewModelFactory(getPaginatedUsersProvider, getPaginatedFriendsProvider, updateMyFriendsProvider, friendsLocalDataSourceProvider);
  }

  @Override
  public MyFriendsViewModel get() {
    // Creates a new view model on each call, fetching dependencies in field order.
    return new MyFriendsViewModel(getPaginatedUsersProvider.get(), getPaginatedFriendsProvider.get(), updateMyFriendsProvider.get(), friendsLocalDataSourceProvider.get());
  }
}
