/*
 * Supplies ResourceCategoriesUseCase objects for Dagger from a SchedulersFacade provider and a
 * ResourceRepository provider. get() asks both providers on every call and passes the facade
 * first. create() wraps the providers, and newInstance() builds the use case directly.
 */
package app.resources3;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ResourceRepository;
import schedulers.SchedulersFacade;

public final class ResourceCategoriesUseCase_Factory implements Factory<ResourceCategoriesUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<ResourceRepository> _resourcesRepositoryProvider;

  public ResourceCategoriesUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<ResourceRepository> _resourcesRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._resourcesRepositoryProvider = _resourcesRepositoryProvider;
  }

  @Override
  public ResourceCategoriesUseCase get() {
    // The providers are asked per call, so sharing of the facade or repository follows their
    // bindings.
    return new ResourceCategoriesUseCase(facadeProvider.get(), _resourcesRepositoryProvider.get());
  }

  public static ResourceCategoriesUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<ResourceRepository> _resourcesRepositoryProvider) {
    return new ResourceCategoriesUseCase_Factory(facadeProvider, _resourcesRepositoryProvider);
  }

  public static ResourceCategoriesUseCase newInstance(SchedulersFacade facade, ResourceRepository _resourcesRepository) {
    return new ResourceCategoriesUseCase(facade, _resourcesRepository);
  }
}
