/*
 * Builds an InvitationsViewModel on demand from five providers: an Android Context and use cases
 * for getting friends, checking whether friends exist, inviting a friend and cancelling an
 * invitation. Construction only stores the providers; get resolves all five, once per call, and
 * passes them in field order to a new view model.
 */
package com.quaderel.app.ui.global.friends.invitations;

import android.content.Context;

import app.friends3.CancelInvitationUseCase;
import app.friends3.GetFriendsUseCase;
import app.friends3.HasFriendsUseCase;
import app.friends3.InviteFriendUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationsPresenterFactory implements Factory<InvitationsViewModel> {
  /**
   * Supplies the Context passed first; the binding decides which Context and therefore how long it
   * stays reachable through the view model.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetFriendsUseCase> getFriendsUseCaseProvider;

  private final Provider<HasFriendsUseCase> hasFriendsUseCaseProvider;

  /**
   * Invite and cancel are injected as separate use cases, so the view model can send and withdraw
   * invitations through different objects.
   */
  private final Provider<InviteFriendUseCase> inviteFriendUseCaseProvider;

  private final Provider<CancelInvitationUseCase> cancelInvitationUseCaseProvider;

  public InvitationsPresenterFactory(Provider<Context> contextProvider,
      Provider<GetFriendsUseCase> getFriendsUseCaseProvider,
      Provider<HasFriendsUseCase> hasFriendsUseCaseProvider,
      Provider<InviteFriendUseCase> inviteFriendUseCaseProvider,
      Provider<CancelInvitationUseCase> cancelInvitationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getFriendsUseCaseProvider = getFriendsUseCaseProvider;
    this.hasFriendsUseCaseProvider = hasFriendsUseCaseProvider;
    this.inviteFriendUseCaseProvider = inviteFriendUseCaseProvider;
    this.cancelInvitationUseCaseProvider = cancelInvitationUseCaseProvider;
  }

  /**
   * Forwards to the constructor with identical argument order and no checks.
   */
  public static InvitationsPresenterFactory create(Provider<Context> contextProvider,
      Provider<GetFriendsUseCase> getFriendsUseCaseProvider,
      Provider<HasFriendsUseCase> hasFriendsUseCaseProvider,
      Provider<InviteFriendUseCase> inviteFriendUseCaseProvider,
      Provider<CancelInvitationUseCase> cancelInvitationUseCaseProvider) {
    return new InvitationsPresenterFactory(contextProvider, getFriendsUseCaseProvider, hasFriendsUseCaseProvider, inviteFriendUseCaseProvider, cancelInvitationUseCaseProvider);
  }

  @Override
  public InvitationsViewModel get() {
    // Positional arguments match InvitationsViewModel's constructor; since all five types differ,
    // a reordering here would fail to compile rather than mix up dependencies.
    return new InvitationsViewModel(contextProvider.get(), getFriendsUseCaseProvider.get(), hasFriendsUseCaseProvider.get(), inviteFriendUseCaseProvider.get(), cancelInvitationUseCaseProvider.get());
  }
}
