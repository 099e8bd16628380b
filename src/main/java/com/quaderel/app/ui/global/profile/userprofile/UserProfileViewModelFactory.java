/*
 * Builds UserProfileViewModel instances from thirteen providers. These are a Context, user, friend
 * and invite lookups, an inbox thread lookup, event and component use cases, a video call use
 * case, an exhibitor lookup, event settings and a local friends data source. The constructor and
 * create merely keep the providers. Each get call asks every provider for a value in the
 * ViewModel's parameter order and constructs a new ViewModel, caching nothing. When reordering
 * arguments, match them by their declared Provider types.
 */
package com.quaderel.app.ui.global.profile.userprofile;

import android.content.Context;

import com.quaderel.domain.component.usecase.LoadPelraVanComponentsUseCase;
import com.quaderel.domain.component.usecase.LoadComponentsByEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.usecase.GetUserByIdUseCase;

import app.binding.FetchCurrentEventWithComponents;

import com.quaderel.domain.component.usecase.GetCommonComponentListUseCase;
import com.quaderel.domain.videocall.JoinVideoCallWithUserUseCase;

import repository.EventSettings;

import exhibitor.ExhibitorByIdUseCase;

import app.torlelin.FriendsLocalDataSource;

import app.friends3.IsFriendUseCase;
import app.friends3.IsInvitedUseCase;

import inbox.GetInboxThreadByRecipientsUseCase;

/**
 * As a Factory it also serves as a Provider of UserProfileViewModel for other generated bindings.
 */
public final class UserProfileViewModelFactory implements Factory<UserProfileViewModel> {
  /**
   * The Context comes from whatever binding backs this provider; the factory does not choose which
   * kind is used.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider;

  private final Provider<IsFriendUseCase> isFriendUseCaseProvider;

  private final Provider<IsInvitedUseCase> isInvitedUseCaseProvider;

  /**
   * Supplies the inbox thread lookup by recipients, which is fifth in the constructor and fifth in
   * the ViewModel arguments.
   */
  private final Provider<GetInboxThreadByRecipientsUseCase> getInboxThreadByRecipientsUseCaseProvider;

  private final Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponentsProvider;

  private final Provider<LoadPelraVanComponentsUseCase> loadPelraVanComponentsUseCaseProvider;

  /**
   * Holds the provider of GetCommonComponentListUseCase, passed eighth to the constructor and
   * eighth to the ViewModel in get.
   */
  private final Provider<GetCommonComponentListUseCase> getPelraVanComponentsFromEventUseCaseProvider;

  private final Provider<LoadComponentsByEventUseCase> loadComponentsByEventUseCaseProvider;

  /**
   * Holds the provider of JoinVideoCallWithUserUseCase, passed tenth both to the constructor and
   * to the ViewModel.
   */
  private final Provider<JoinVideoCallWithUserUseCase> getCommonComponentListUseCaseProvider;

  private final Provider<ExhibitorByIdUseCase> exhibitorByIdUseCaseProvider;

  private final Provider<EventSettings> eventSettingsProvider;

  private final Provider<FriendsLocalDataSource> friendsLocalDataSourceProvider;

  /**
   * Keeps all thirteen providers as passed. The parameter order here matches the order in which
   * get hands values to the ViewModel, which makes the constructor, create and get easy to check
   * against each other.
   */
  public UserProfileViewModelFactory(Provider<Context> contextProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<IsFriendUseCase> isFriendUseCaseProvider,
      Provider<IsInvitedUseCase> isInvitedUseCaseProvider,
      Provider<GetInboxThreadByRecipientsUseCase> getInboxThreadByRecipientsUseCaseProvider,
      Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponentsProvider,
      Provider<LoadPelraVanComponentsUseCase> loadPelraVanComponentsUseCaseProvider,
      Provider<GetCommonComponentListUseCase> getPelraVanComponentsFromEventUseCaseProvider,
      Provider<LoadComponentsByEventUseCase> loadComponentsByEventUseCaseProvider,
      Provider<JoinVideoCallWithUserUseCase> getCommonComponentListUseCaseProvider,
      Provider<ExhibitorByIdUseCase> exhibitorByIdUseCaseProvider,
      Provider<EventSettings> eventSettingsProvider,
      Provider<FriendsLocalDataSource> friendsLocalDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.getUserByIdUseCaseProvider = getUserByIdUseCaseProvider;
    this.isFriendUseCaseProvider = isFriendUseCaseProvider;
    this.isInvitedUseCaseProvider = isInvitedUseCaseProvider;
    this.getInboxThreadByRecipientsUseCaseProvider = getInboxThreadByRecipientsUseCaseProvider;
    this.fetchCurrentEventWithComponentsProvider = fetchCurrentEventWithComponentsProvider;
    this.loadPelraVanComponentsUseCaseProvider = loadPelraVanComponentsUseCaseProvider;
    this.getPelraVanComponentsFromEventUseCaseProvider = getPelraVanComponentsFromEventUseCaseProvider;
    this.loadComponentsByEventUseCaseProvider = loadComponentsByEventUseCaseProvider;
    this.getCommonComponentListUseCaseProvider = getCommonComponentListUseCaseProvider;
    this.exhibitorByIdUseCaseProvider = exhibitorByIdUseCaseProvider;
    this.eventSettingsProvider = eventSettingsProvider;
    this.friendsLocalDataSourceProvider = friendsLocalDataSourceProvider;
  }

  /**
   * Static equivalent of the constructor. It returns a new factory on every call, with the same
   * thirteen providers in the same order.
   */
  public static UserProfileViewModelFactory create(Provider<Context> contextProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<IsFriendUseCase> isFriendUseCaseProvider,
      Provider<IsInvitedUseCase> isInvitedUseCaseProvider,
      Provider<GetInboxThreadByRecipientsUseCase> getInboxThreadByRecipientsUseCaseProvider,
      Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponentsProvider,
      Provider<LoadPelraVanComponentsUseCase> loadPelraVanComponentsUseCaseProvider,
      Provider<GetCommonComponentListUseCase> getPelraVanComponentsFromEventUseCaseProvider,
      Provider<LoadComponentsByEventUseCase> loadComponentsByEventUseCaseProvider,
      Provider<JoinVideoCallWithUserUseCase> getCommonComponentListUseCaseProvider,
      Provider<ExhibitorByIdUseCase> exhibitorByIdUseCaseProvider,
      Provider<EventSettings> eventSettingsProvider,
      Provider<FriendsLocalDataSource> friendsLocalDataSourceProvider) {
    return new UserProfileViewModelFactory(contextProvider, getUserByIdUseCaseProvider, isFriendUseCaseProvider, isInvitedUseCaseProvider, getInboxThreadByRecipientsUseCaseProvider, fetchCurrentEventWithComponentsProvider, loadPelraVanComponentsUseCaseProvider, getPelraVanComponentsFromEventUseCaseProvider, loadComponentsByEventUseCaseProvider, getCommonComponentListUseCaseProvider, exhibitorByIdUseCaseProvider, eventSettingsProvider, friendsLocalDataSourceProvider);
  }

  /**
   * Arguments are evaluated left to right, so the Context provider is queried first and the
   * FriendsLocalDataSource provider last. If any provider throws, the earlier ones have already
   * been called and no ViewModel is returned. Each call yields a distinct ViewModel. Its
   * dependencies are shared with other ViewModels only if their providers return the same
   * instances.
   */
  @Override
  public UserProfileViewModel get() {
    return new UserProfileViewModel(contextProvider.get(), getUserByIdUseCaseProvider.get(), isFriendUseCaseProvider.get(), isInvitedUseCaseProvider.get(), getInboxThreadByRecipientsUseCaseProvider.get(), fetchCurrentEventWithComponentsProvider.get(), loadPelraVanComponentsUseCaseProvider.get(), getPelraVanComponentsFromEventUseCaseProvider.get(), loadComponentsByEventUseCaseProvider.get(), getCommonComponentListUseCaseProvider.get(), exhibitorByIdUseCaseProvider.get(), eventSettingsProvider.get(), friendsLocalDataSourceProvider.get());
  }
}
