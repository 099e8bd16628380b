/*
 * Constructs LoadPelraVanComponentsUseCase objects from a SchedulersFacade and a
 * ProfileRepository, resolving both providers on every get() call.
 */
package com.quaderel.domain.component.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import schedulers.SchedulersFacade;

import repository.ProfileRepository;

/**
 * Supplies LoadPelraVanComponentsUseCase despite this factory's name.
 */
public final class ValidateUseCase_Factory implements Factory<LoadPelraVanComponentsUseCase> {
  private final Provider<SchedulersFacade> repositoryProvider;

  private final Provider<ProfileRepository> gatewayProvider;

  public ValidateUseCase_Factory(Provider<SchedulersFacade> repositoryProvider,
      Provider<ProfileRepository> gatewayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
  }

  /**
   * Returns a new factory per call, wrapping the two providers unchanged.
   */
  public static ValidateUseCase_Factory create(Provider<SchedulersFacade> repositoryProvider,
      Provider<ProfileRepository> gatewayProvider) {
    return new ValidateUseCase_Factory(repositoryProvider, gatewayProvider);
  }

  /**
   * Passes the schedulers first and the profile repository second, and each call yields a new use
   * case. Sharing one instance therefore depends on scoping applied outside this factory.
   */
  @Override
  public LoadPelraVanComponentsUseCase get() {
    return new LoadPelraVanComponentsUseCase(repositoryProvider.get(), gatewayProvider.get());
  }
}
