/*
 * Builds GamificationViewModel instances from two stored providers, one for IndexChecker and one
 * for GetUserByIdUseCase. The static create method only forwards to the constructor. Neither
 * stores an instance of a dependency. get pulls one object from each provider and passes them to
 * the view model in that order.
 */
package com.quaderel.app.ui.event.gamification;

import app.validation.core.IndexChecker;
import user.usecase.GetUserByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamificationViewModelFactory implements Factory<GamificationViewModel> {
  private final Provider<IndexChecker> repositoryProvider;
  private final Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider;

  public GamificationViewModelFactory(Provider<IndexChecker> repositoryProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getUserByIdUseCaseProvider = getUserByIdUseCaseProvider;
  }

  public static GamificationViewModelFactory create(Provider<IndexChecker> repositoryProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider) {
    return new GamificationViewModelFactory(repositoryProvider, getUserByIdUseCaseProvider);
  }

  @Override
  public GamificationViewModel get() {
    // Every call builds a new view model and calls get on both providers again. Whether the two
    // dependencies are shared between view models therefore depends on how those providers are
    // scoped.
    return new GamificationViewModel(repositoryProvider.get(), getUserByIdUseCaseProvider.get());
  }
}
