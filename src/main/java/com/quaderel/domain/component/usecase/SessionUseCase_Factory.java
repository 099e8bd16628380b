/*
 * Produces a LoadComponentsByEventUseCase from a SchedulersFacade and a ProfileRepository. Both
 * providers are read only when get() runs.
 */
package com.quaderel.domain.component.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import schedulers.SchedulersFacade;

import repository.ProfileRepository;

public final class SessionUseCase_Factory implements Factory<LoadComponentsByEventUseCase> {
  private final Provider<SchedulersFacade> repositoryProvider;

  private final Provider<ProfileRepository> gatewayProvider;

  public SessionUseCase_Factory(Provider<SchedulersFacade> repositoryProvider,
      Provider<ProfileRepository> gatewayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
  }

  /**
   * Returns a new factory on each call; the providers are stored as given.
   */
  public static SessionUseCase_Factory create(Provider<SchedulersFacade> repositoryProvider,
      Provider<ProfileRepository> gatewayProvider) {
    return new SessionUseCase_Factory(repositoryProvider, gatewayProvider);
  }

  /**
   * Each call asks both providers for an instance and constructs a new
   * LoadComponentsByEventUseCase. SyncUseCase_Factory and ValidateUseCase_Factory take the same
   * dependency pair; only the produced type differs.
   */
  @Override
  public LoadComponentsByEventUseCase get() {
    return new LoadComponentsByEventUseCase(repositoryProvider.get(), gatewayProvider.get());
  }
}
