/*
 * Builds ResourcesViewModel from three injected providers. get asks each provider for a fresh
 * value every time and passes the values positionally to the constructor, while create wraps
 * providers and newInstance builds directly from ready instances.
 */
package com.quaderel.app.ui.event.resources;

import app.resources3.ResourceCategoriesUseCase;
import app.resources3.ResourceExistenceUseCase;
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each field keeps its provider for the factory's lifetime; nothing is cached between get calls.
 */
public final class ResourcesViewModel_Factory implements Factory<ResourcesViewModel> {
  private final Provider<ResourceExistenceUseCase> _loadResourcesUseCaseProvider;
  private final Provider<ResourceCategoriesUseCase> _observeResourcesUseCaseProvider;
  private final Provider<CheckIfComponentDataIsLoadedUseCase> _checkIfComponentDataIsLoadedUseCaseProvider;

  public ResourcesViewModel_Factory(Provider<ResourceExistenceUseCase> _loadResourcesUseCaseProvider, Provider<ResourceCategoriesUseCase> _observeResourcesUseCaseProvider, Provider<CheckIfComponentDataIsLoadedUseCase> _checkIfComponentDataIsLoadedUseCaseProvider) {
    this._loadResourcesUseCaseProvider = _loadResourcesUseCaseProvider;
    this._observeResourcesUseCaseProvider = _observeResourcesUseCaseProvider;
    this._checkIfComponentDataIsLoadedUseCaseProvider = _checkIfComponentDataIsLoadedUseCaseProvider;
  }

  /**
   * Arguments go in constructor order: the ResourceExistenceUseCase first, then the
   * ResourceCategoriesUseCase, then the component-data check.
   */
  @Override
  public ResourcesViewModel get() {
    return new ResourcesViewModel(_loadResourcesUseCaseProvider.get(), _observeResourcesUseCaseProvider.get(), _checkIfComponentDataIsLoadedUseCaseProvider.get());
  }

  public static ResourcesViewModel_Factory create(Provider<ResourceExistenceUseCase> _loadResourcesUseCaseProvider, Provider<ResourceCategoriesUseCase> _observeResourcesUseCaseProvider, Provider<CheckIfComponentDataIsLoadedUseCase> _checkIfComponentDataIsLoadedUseCaseProvider) {
    return new ResourcesViewModel_Factory(_loadResourcesUseCaseProvider, _observeResourcesUseCaseProvider, _checkIfComponentDataIsLoadedUseCaseProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies the three instances already built.
   */
  public static ResourcesViewModel newInstance(ResourceExistenceUseCase _loadResourcesUseCase, ResourceCategoriesUseCase _observeResourcesUseCase, CheckIfComponentDataIsLoadedUseCase _checkIfComponentDataIsLoadedUseCase) {
    return new ResourcesViewModel(_loadResourcesUseCase, _observeResourcesUseCase, _checkIfComponentDataIsLoadedUseCase);
  }
}
