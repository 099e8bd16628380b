/*
 * Builds an AddThreadViewModel on demand from three providers: paginated friends, a lookup of an
 * inbox thread by its recipients, and a local friends data source. Nothing is resolved at
 * construction; each get call fetches all three values and passes them in field order.
 */
package com.quaderel.app.ui.global.inbox.add_thread;

import app.torlelin.FriendsLocalDataSource;
import app.friends4.GetPaginatedFriends;
import inbox.GetInboxThreadByRecipientsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddInboxThreadPresenterFactory implements Factory<AddThreadViewModel> {
  private final Provider<GetPaginatedFriends> getPaginatedFriendsProvider;

  /**
   * The recipient lookup lets the view model find a thread by who is in it rather than by id.
   */
  private final Provider<GetInboxThreadByRecipientsUseCase> getInboxThreadByRecipientsUseCaseProvider;

  private final Provider<FriendsLocalDataSource> friendsLocalDataSourceProvider;

  public AddInboxThreadPresenterFactory(Provider<GetPaginatedFriends> getPaginatedFriendsProvider,
      Provider<GetInboxThreadByRecipientsUseCase> getInboxThreadByRecipientsUseCaseProvider,
      Provider<FriendsLocalDataSource> friendsLocalDataSourceProvider) {
    this.getPaginatedFriendsProvider = getPaginatedFriendsProvider;
    this.getInboxThreadByRecipientsUseCaseProvider = getInboxThreadByRecipientsUseCaseProvider;
    this.friendsLocalDataSourceProvider = friendsLocalDataSourceProvider;
  }

  public static AddInboxThreadPresenterFactory create(
      Provider<GetPaginatedFriends> getPaginatedFriendsProvider,
      Provider<GetInboxThreadByRecipientsUseCase> getInboxThreadByRecipientsUseCaseProvider,
      Provider<FriendsLocalDataSource> friendsLocalDataSourceProvider) {
    // Forwards to the constructor without checks.
    return new AddInboxThreadPresenterFactory(getPaginatedFriendsProvider, getInboxThreadByRecipientsUseCaseProvider, friendsLocalDataSourceProvider);
  }

  @Override
  public AddThreadViewModel get() {
    // Each call gives a new AddThreadViewModel; only the providers decide whether its dependencies
    // are shared.
    return new AddThreadViewModel(getPaginatedFriendsProvider.get(), getInboxThreadByRecipientsUseCaseProvider.get(), friendsLocalDataSourceProvider.get());
  }
}
