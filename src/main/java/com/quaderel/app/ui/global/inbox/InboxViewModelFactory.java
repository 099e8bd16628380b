/*
 * Builds an InboxViewModel on demand from three providers: one for all inbox threads, one for a
 * single thread by id, and a live inbox source. Providers are stored at construction and resolved
 * only in get, which passes them in field order to a new view model.
 */
package com.quaderel.app.ui.global.inbox;

import inbox.GetInboxThreadByIdUseCase;
import inbox.GetInboxThreadsUseCase;
import app.inbox2.InboxLiveSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxViewModelFactory implements Factory<InboxViewModel> {
  private final Provider<GetInboxThreadsUseCase> getInboxThreadsUseCaseProvider;

  private final Provider<GetInboxThreadByIdUseCase> getInboxThreadByIdUseCaseProvider;

  /**
   * The live source type is also given to the thread view model, so sharing one instance across
   * both screens depends on its binding's scope.
   */
  private final Provider<InboxLiveSource> inboxLiveSourceProvider;

  public InboxViewModelFactory(Provider<GetInboxThreadsUseCase> getInboxThreadsUseCaseProvider,
      Provider<GetInboxThreadByIdUseCase> getInboxThreadByIdUseCaseProvider,
      Provider<InboxLiveSource> inboxLiveSourceProvider) {
    this.getInboxThreadsUseCaseProvider = getInboxThreadsUseCaseProvider;
    this.getInboxThreadByIdUseCaseProvider = getInboxThreadByIdUseCaseProvider;
    this.inboxLiveSourceProvider = inboxLiveSourceProvider;
  }

  public static InboxViewModelFactory create(
      Provider<GetInboxThreadsUseCase> getInboxThreadsUseCaseProvider,
      Provider<GetInboxThreadByIdUseCase> getInboxThreadByIdUseCaseProvider,
      Provider<InboxLiveSource> inboxLiveSourceProvider) {
    // Forwards to the constructor with the same order.
    return new InboxViewModelFactory(getInboxThreadsUseCaseProvider, getInboxThreadByIdUseCaseProvider, inboxLiveSourceProvider);
  }

  @Override
  public InboxViewModel get() {
    // A new view model is built per call.
    return new InboxViewModel(getInboxThreadsUseCaseProvider.get(), getInboxThreadByIdUseCaseProvider.get(), inboxLiveSourceProvider.get());
  }
}
