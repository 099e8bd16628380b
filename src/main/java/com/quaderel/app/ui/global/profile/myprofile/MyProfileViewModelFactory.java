/*
 * Creates MyProfileViewModel instances from five providers. They cover the current event with its
 * components, the logged-in user, event settings and two component use cases. The constructor and
 * create only store these providers. Each get call queries all five in the ViewModel constructor's
 * parameter order and returns a new ViewModel, so nothing is cached between calls.
 */
package com.quaderel.app.ui.global.profile.myprofile;

import com.quaderel.domain.component.usecase.HasPelraVanComponentUseCase;
import com.quaderel.domain.component.usecase.LoadComponentsByEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.usecase.GetLoggedInUserUseCase;

import app.binding.FetchCurrentEventWithComponents;

import repository.EventSettings;

/**
 * Being a Factory, and so a Provider, it can be passed anywhere a Provider of MyProfileViewModel
 * is expected.
 */
public final class MyProfileViewModelFactory implements Factory<MyProfileViewModel> {
  private final Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponentsProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<EventSettings> eventSettingsProvider;

  private final Provider<HasPelraVanComponentUseCase> hasPelraVanComponentUseCaseProvider;

  private final Provider<LoadComponentsByEventUseCase> loadComponentsByEventUseCaseProvider;

  /**
   * Stores each provider unchanged. A null one is accepted here and only fails when get calls it.
   */
  public MyProfileViewModelFactory(
      Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponentsProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<EventSettings> eventSettingsProvider,
      Provider<HasPelraVanComponentUseCase> hasPelraVanComponentUseCaseProvider,
      Provider<LoadComponentsByEventUseCase> loadComponentsByEventUseCaseProvider) {
    this.fetchCurrentEventWithComponentsProvider = fetchCurrentEventWithComponentsProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.eventSettingsProvider = eventSettingsProvider;
    this.hasPelraVanComponentUseCaseProvider = hasPelraVanComponentUseCaseProvider;
    this.loadComponentsByEventUseCaseProvider = loadComponentsByEventUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor, with the same five parameters in the same order,
   * returning a new factory each call.
   */
  public static MyProfileViewModelFactory create(
      Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponentsProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<EventSettings> eventSettingsProvider,
      Provider<HasPelraVanComponentUseCase> hasPelraVanComponentUseCaseProvider,
      Provider<LoadComponentsByEventUseCase> loadComponentsByEventUseCaseProvider) {
    return new MyProfileViewModelFactory(fetchCurrentEventWithComponentsProvider, getLoggedInUserUseCaseProvider, eventSettingsProvider, hasPelraVanComponentUseCaseProvider, loadComponentsByEventUseCaseProvider);
  }

  /**
   * Providers are queried left to right, from the event-with-components provider to the
   * components-by-event provider. One that throws aborts the build after the earlier ones have
   * already run.
   */
  @Override
  public MyProfileViewModel get() {
    return new MyProfileViewModel(fetchCurrentEventWithComponentsProvider.get(), getLoggedInUserUseCaseProvider.get(), eventSettingsProvider.get(), hasPelraVanComponentUseCaseProvider.get(), loadComponentsByEventUseCaseProvider.get());
  }
}
