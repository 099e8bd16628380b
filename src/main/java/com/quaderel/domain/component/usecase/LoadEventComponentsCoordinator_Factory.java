/*
 * Builds a SelectMainComponentUseCase that depends on a SchedulersFacade and a
 * LoadEventComponentsUseCase. Both are fetched from their providers on each get() call, so every
 * call produces a fresh use case.
 */
package com.quaderel.domain.component.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import schedulers.SchedulersFacade;

public final class LoadEventComponentsCoordinator_Factory implements Factory<SelectMainComponentUseCase> {
  private final Provider<SchedulersFacade> repositoryProvider;

  /**
   * Every get() asks this provider for a LoadEventComponentsUseCase. Whatever that use case needs
   * is resolved through it, not through this factory.
   */
  private final Provider<LoadEventComponentsUseCase> loadUseCaseProvider;

  public LoadEventComponentsCoordinator_Factory(Provider<SchedulersFacade> repositoryProvider,
      Provider<LoadEventComponentsUseCase> loadUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loadUseCaseProvider = loadUseCaseProvider;
  }

  public static LoadEventComponentsCoordinator_Factory create(
      Provider<SchedulersFacade> repositoryProvider,
      Provider<LoadEventComponentsUseCase> loadUseCaseProvider) {
    // A new factory per call; the two providers are stored as given.
    return new LoadEventComponentsCoordinator_Factory(repositoryProvider, loadUseCaseProvider);
  }

  @Override
  public SelectMainComponentUseCase get() {
    return new SelectMainComponentUseCase(repositoryProvider.get(), loadUseCaseProvider.get());
  }
}
