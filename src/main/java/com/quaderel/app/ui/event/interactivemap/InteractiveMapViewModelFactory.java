/*
 * Assembles InteractiveMapViewModel instances from seven providers kept since construction. create
 * is a static shortcut that only calls the constructor. get draws one object from every provider
 * and hands them over in this fixed order: SchedulersFacade, GetInteractiveMapItemsUseCase,
 * CheckInteractiveMapUseCase, InteractiveMapInitializer, SelectAvailabilityUseCase,
 * LoadEventComponentsUseCase2, then CheckIfComponentDataIsLoadedUseCase. Between calls the factory
 * keeps only the provider references, never the created objects.
 */
package com.quaderel.app.ui.event.interactivemap;

import app.injection.CheckInteractiveMapUseCase;
import app.injection.GetInteractiveMapItemsUseCase;

import crash.factories.InteractiveMapInitializer;
import crash.factories.SelectAvailabilityUseCase;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase2;

import schedulers.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractiveMapViewModelFactory implements Factory<InteractiveMapViewModel> {
  /**
   * Match each provider field to its dependency by its declared type, not by its name. For
   * example, mapProvider supplies the SchedulersFacade.
   */
  private final Provider<SchedulersFacade> mapProvider;

  private final Provider<GetInteractiveMapItemsUseCase> locationProvider;

  private final Provider<CheckInteractiveMapUseCase> favoritesProvider;

  private final Provider<InteractiveMapInitializer> sessionProvider;

  private final Provider<SelectAvailabilityUseCase> profileProvider;

  private final Provider<LoadEventComponentsUseCase2> usageProvider;

  private final Provider<CheckIfComponentDataIsLoadedUseCase> useCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public InteractiveMapViewModelFactory(Provider<SchedulersFacade> mapProvider,
      Provider<GetInteractiveMapItemsUseCase> locationProvider,
      Provider<CheckInteractiveMapUseCase> favoritesProvider,
      Provider<InteractiveMapInitializer> sessionProvider,
      Provider<SelectAvailabilityUseCase> profileProvider,
      Provider<LoadEventComponentsUseCase2> usageProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> useCaseProvider) {
    this.mapProvider = mapProvider;
    this.locationProvider = locationProvider;
    this.favoritesProvider = favoritesProvider;
    this.sessionProvider = sessionProvider;
    this.profileProvider = profileProvider;
    this.usageProvider = usageProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static InteractiveMapViewModelFactory create(Provider<SchedulersFacade> mapProvider,
      Provider<GetInteractiveMapItemsUseCase> locationProvider,
      Provider<CheckInteractiveMapUseCase> favoritesProvider,
      Provider<InteractiveMapInitializer> sessionProvider,
      Provider<SelectAvailabilityUseCase> profileProvider,
      Provider<LoadEventComponentsUseCase2> usageProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> useCaseProvider) {
    return new InteractiveMapViewModelFactory(mapProvider, locationProvider, favoritesProvider, sessionProvider, profileProvider, usageProvider, useCaseProvider);
  }

  @Override
  public InteractiveMapViewModel get() {
    // Each call builds a fresh view model and queries all seven providers again. The argument
    // order here must stay in step with InteractiveMapViewModel's constructor parameters.
    return new InteractiveMapViewModel(mapProvider.get(), locationProvider.get(), favoritesProvider.get(), sessionProvider.get(), profileProvider.get(), usageProvider.get(), useCaseProvider.get());
  }
}
