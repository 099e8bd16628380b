package com.quaderel.app.ui.event.gamification;

import app.validation.core.IndexChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a fresh view model, so nothing is shared between calls to this factory.
 */
public final class GamificationViewModelFactory implements Factory<GamificationViewModel> {
  private final Provider<IndexChecker> repositoryProvider;

  public GamificationViewModelFactory(Provider<IndexChecker> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GamificationViewModelFactory create(Provider<IndexChecker> repositoryProvider) {
    return new GamificationViewModelFactory(repositoryProvider);
  }

  @Override
  public GamificationViewModel get() {
    // The provider is asked at creation time, not at construction, so a scoped binding decides
    // whether the checker is reused.
    return new GamificationViewModel(repositoryProvider.get());
  }
}
