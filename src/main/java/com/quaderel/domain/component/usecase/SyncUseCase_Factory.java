/*
 * Produces a LoadEventComponentsUseCase2 from a SchedulersFacade and a ProfileRepository, reading
 * both providers only when get() runs.
 */
package com.quaderel.domain.component.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import schedulers.SchedulersFacade;

import repository.ProfileRepository;

public final class SyncUseCase_Factory implements Factory<LoadEventComponentsUseCase2> {
  private final Provider<SchedulersFacade> repositoryProvider;

  private final Provider<ProfileRepository> gatewayProvider;

  public SyncUseCase_Factory(Provider<SchedulersFacade> repositoryProvider,
      Provider<ProfileRepository> gatewayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
  }

  public static SyncUseCase_Factory create(Provider<SchedulersFacade> repositoryProvider,
      Provider<ProfileRepository> gatewayProvider) {
    return new SyncUseCase_Factory(repositoryProvider, gatewayProvider);
  }

  /**
   * Each call builds a new LoadEventComponentsUseCase2. This type needs only two dependencies,
   * whereas LoadEventComponentsUseCase_Factory builds LoadEventComponentsUseCase from seventeen.
   */
  @Override
  public LoadEventComponentsUseCase2 get() {
    return new LoadEventComponentsUseCase2(repositoryProvider.get(), gatewayProvider.get());
  }
}
