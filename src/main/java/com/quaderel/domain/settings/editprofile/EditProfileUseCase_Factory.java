/*
 * Produces a GetCountriesListUseCase from a SchedulersFacade and a SettingsMapRepository. Both
 * providers are read only when get() is called.
 */
package com.quaderel.domain.settings.editprofile;

import dagger.internal.Factory;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import repository.SettingsMapRepository;

public final class EditProfileUseCase_Factory implements Factory<GetCountriesListUseCase> {
  private final Provider<SchedulersFacade> repositoryProvider;

  private final Provider<SettingsMapRepository> gatewayProvider;

  public EditProfileUseCase_Factory(Provider<SchedulersFacade> repositoryProvider,
      Provider<SettingsMapRepository> gatewayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
  }

  /**
   * Returns a new factory on each call, storing the two providers as given.
   */
  public static EditProfileUseCase_Factory create(Provider<SchedulersFacade> repositoryProvider,
      Provider<SettingsMapRepository> gatewayProvider) {
    return new EditProfileUseCase_Factory(repositoryProvider, gatewayProvider);
  }

  /**
   * Each call resolves both providers and builds a new GetCountriesListUseCase, with the
   * schedulers first. An exception from either provider propagates and nothing is built.
   */
  @Override
  public GetCountriesListUseCase get() {
    return new GetCountriesListUseCase(repositoryProvider.get(), gatewayProvider.get());
  }
}
