/*
 * Builds an InboxThreadViewModel on demand from eleven providers covering message reads, a live
 * inbox source, the logged-in user and users by id, sending, resending, thread creation, marking
 * read, thread lookup by id, a required-field validator and joining a video call with a user. The
 * constructor and create only store the providers; get resolves all eleven, once per call, in
 * field order, and hands them to a new view model positionally. Any change to the view model's
 * constructor needs matching edits to the fields, both parameter lists and the get arguments.
 */
package com.quaderel.app.ui.global.inbox.thread;

import inbox.CreateInboxThreadUseCase;
import inbox.GetInboxMessagesUseCase;
import inbox.GetInboxThreadByIdUseCase;
import inbox.MarkInboxThreadAsReadUseCase;
import inbox.ResendInboxMessageUseCase;
import inbox.SendInboxMessageUseCase;
import app.inbox2.InboxLiveSource;
import user.usecase.GetLoggedInUserUseCase;
import user.usecase.GetUserByIdUseCase;
import app.validation.fields.RequiredFieldValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quaderel.domain.videocall.JoinVideoCallWithUserUseCase;

public final class InboxThreadViewModelFactory implements Factory<InboxThreadViewModel> {
  /**
   * Every field holds a Provider so that dependencies are not created until a view model is
   * actually requested.
   */
  private final Provider<GetInboxMessagesUseCase> getInboxMessagesUseCaseProvider;

  private final Provider<InboxLiveSource> inboxLiveSourceProvider;

  /**
   * The logged-in user and user-by-id lookups arrive as separate use cases, so the view model
   * resolves the current user and other participants independently.
   */
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider;

  /**
   * Send and resend are distinct dependencies, so a retry of a message goes through its own use
   * case rather than the send path.
   */
  private final Provider<SendInboxMessageUseCase> sendInboxMessageUseCaseProvider;

  private final Provider<ResendInboxMessageUseCase> resendInboxMessageUseCaseProvider;

  /**
   * Creating a thread is injected alongside the lookups, giving the view model everything for a
   * conversation that may not exist yet.
   */
  private final Provider<CreateInboxThreadUseCase> createInboxThreadUseCaseProvider;

  private final Provider<MarkInboxThreadAsReadUseCase> markInboxThreadAsReadUseCaseProvider;

  private final Provider<GetInboxThreadByIdUseCase> getInboxThreadByIdUseCaseProvider;

  /**
   * The validator is the tenth argument and is the only validation dependency this view model
   * receives.
   */
  private final Provider<RequiredFieldValidator> requiredFieldValidatorProvider;

  /**
   * Despite the errorHandler name, this field supplies JoinVideoCallWithUserUseCase, and it is
   * passed as the last view model argument.
   */
  private final Provider<JoinVideoCallWithUserUseCase> errorHandlerProvider;

  public InboxThreadViewModelFactory(
      Provider<GetInboxMessagesUseCase> getInboxMessagesUseCaseProvider,
      Provider<InboxLiveSource> inboxLiveSourceProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<SendInboxMessageUseCase> sendInboxMessageUseCaseProvider,
      Provider<ResendInboxMessageUseCase> resendInboxMessageUseCaseProvider,
      Provider<CreateInboxThreadUseCase> createInboxThreadUseCaseProvider,
      Provider<MarkInboxThreadAsReadUseCase> markInboxThreadAsReadUseCaseProvider,
      Provider<GetInboxThreadByIdUseCase> getInboxThreadByIdUseCaseProvider,
      Provider<RequiredFieldValidator> requiredFieldValidatorProvider,
      Provider<JoinVideoCallWithUserUseCase> errorHandlerProvider) {
    this.getInboxMessagesUseCaseProvider = getInboxMessagesUseCaseProvider;
    this.inboxLiveSourceProvider = inboxLiveSourceProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.getUserByIdUseCaseProvider = getUserByIdUseCaseProvider;
    this.sendInboxMessageUseCaseProvider = sendInboxMessageUseCaseProvider;
    this.resendInboxMessageUseCaseProvider = resendInboxMessageUseCaseProvider;
    this.createInboxThreadUseCaseProvider = createInboxThreadUseCaseProvider;
    this.markInboxThreadAsReadUseCaseProvider = markInboxThreadAsReadUseCaseProvider;
    this.getInboxThreadByIdUseCaseProvider = getInboxThreadByIdUseCaseProvider;
    this.requiredFieldValidatorProvider = requiredFieldValidatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Forwards to the constructor; no parameter is checked, so a null provider surfaces only when
   * get invokes it.
   */
  public static InboxThreadViewModelFactory create(
      Provider<GetInboxMessagesUseCase> getInboxMessagesUseCaseProvider,
      Provider<InboxLiveSource> inboxLiveSourceProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<SendInboxMessageUseCase> sendInboxMessageUseCaseProvider,
      Provider<ResendInboxMessageUseCase> resendInboxMessageUseCaseProvider,
      Provider<CreateInboxThreadUseCase> createInboxThreadUseCaseProvider,
      Provider<MarkInboxThreadAsReadUseCase> markInboxThreadAsReadUseCaseProvider,
      Provider<GetInboxThreadByIdUseCase> getInboxThreadByIdUseCaseProvider,
      Provider<RequiredFieldValidator> requiredFieldValidatorProvider,
      Provider<JoinVideoCallWithUserUseCase> errorHandlerProvider) {
    return new InboxThreadViewModelFactory(getInboxMessagesUseCaseProvider, inboxLiveSourceProvider, getLoggedInUserUseCaseProvider, getUserByIdUseCaseProvider, sendInboxMessageUseCaseProvider, resendInboxMessageUseCaseProvider, createInboxThreadUseCaseProvider, markInboxThreadAsReadUseCaseProvider, getInboxThreadByIdUseCaseProvider, requiredFieldValidatorProvider, errorHandlerProvider);
  }

  @Override
  public InboxThreadViewModel get() {
    // All eleven types differ, so a misplaced argument fails compilation; the get calls run left
    // to right, so a failing provider stops every later one from being resolved.
    return new InboxThreadViewModel(getInboxMessagesUseCaseProvider.get(), inboxLiveSourceProvider.get(), getLoggedInUserUseCaseProvider.get(), getUserByIdUseCaseProvider.get(), sendInboxMessageUseCaseProvider.get(), resendInboxMessageUseCaseProvider.get(), createInboxThreadUseCaseProvider.get(), markInboxThreadAsReadUseCaseProvider.get(), getInboxThreadByIdUseCaseProvider.get(), requiredFieldValidatorProvider.get(), errorHandlerProvider.get());
  }
}
