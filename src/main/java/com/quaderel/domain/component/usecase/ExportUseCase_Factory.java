/*
 * Creates a HasPelraVanComponentUseCase from a SchedulersFacade, the EventSettings and a
 * ProfileRepository. Each dependency is read from its provider only when get() is called, so every
 * call yields a new use case.
 */
package com.quaderel.domain.component.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import schedulers.SchedulersFacade;

import repository.EventSettings;
import repository.ProfileRepository;

/**
 * Supplies HasPelraVanComponentUseCase despite this factory's name.
 */
public final class ExportUseCase_Factory implements Factory<HasPelraVanComponentUseCase> {
  /**
   * Provides the SchedulersFacade, the use case's first argument.
   */
  private final Provider<SchedulersFacade> repositoryProvider;

  /**
   * Provides the EventSettings, passed second.
   */
  private final Provider<EventSettings> formatterProvider;

  /**
   * Provides the ProfileRepository, passed third.
   */
  private final Provider<ProfileRepository> gatewayProvider;

  public ExportUseCase_Factory(Provider<SchedulersFacade> repositoryProvider,
      Provider<EventSettings> formatterProvider, Provider<ProfileRepository> gatewayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.formatterProvider = formatterProvider;
    this.gatewayProvider = gatewayProvider;
  }

  /**
   * Returns a new factory on each call, and nothing is cached.
   */
  public static ExportUseCase_Factory create(Provider<SchedulersFacade> repositoryProvider,
      Provider<EventSettings> formatterProvider, Provider<ProfileRepository> gatewayProvider) {
    return new ExportUseCase_Factory(repositoryProvider, formatterProvider, gatewayProvider);
  }

  @Override
  public HasPelraVanComponentUseCase get() {
    // Argument order must match the HasPelraVanComponentUseCase constructor.
    return new HasPelraVanComponentUseCase(repositoryProvider.get(), formatterProvider.get(), gatewayProvider.get());
  }
}
