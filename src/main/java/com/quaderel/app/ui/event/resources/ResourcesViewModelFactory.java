/*
 * Builds ResourcesViewModel instances from three stored providers: ResourceExistenceUseCase,
 * ResourceCategoriesUseCase and CheckIfComponentDataIsLoadedUseCase. create only forwards to the
 * constructor. get passes one object from each provider, in that order.
 */
package com.quaderel.app.ui.event.resources;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.resources3.ResourceCategoriesUseCase;
import app.resources3.ResourceExistenceUseCase;

public final class ResourcesViewModelFactory implements Factory<ResourcesViewModel> {
  private final Provider<ResourceExistenceUseCase> resourceProvider;

  private final Provider<ResourceCategoriesUseCase> fileProvider;

  private final Provider<CheckIfComponentDataIsLoadedUseCase> useCaseProvider;

  /**
   * Stores the providers without calling them, so dependencies are first obtained inside get.
   */
  public ResourcesViewModelFactory(Provider<ResourceExistenceUseCase> resourceProvider,
      Provider<ResourceCategoriesUseCase> fileProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> useCaseProvider) {
    this.resourceProvider = resourceProvider;
    this.fileProvider = fileProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static ResourcesViewModelFactory create(Provider<ResourceExistenceUseCase> resourceProvider,
      Provider<ResourceCategoriesUseCase> fileProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> useCaseProvider) {
    return new ResourcesViewModelFactory(resourceProvider, fileProvider, useCaseProvider);
  }

  @Override
  public ResourcesViewModel get() {
    // A fresh view model is built on each call, and every provider is asked again. The argument
    // order must match ResourcesViewModel's constructor.
    return new ResourcesViewModel(resourceProvider.get(), fileProvider.get(), useCaseProvider.get());
  }
}
