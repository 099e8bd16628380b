/*
 * Supplies ResourceExistenceUseCase objects for Dagger from a SchedulersFacade provider and a
 * ResourceRepository provider. get() asks both providers anew and passes them in that order.
 * create() wraps providers into a factory, while newInstance() builds from ready objects.
 */
package app.resources3;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ResourceRepository;
import schedulers.SchedulersFacade;

public final class ResourceExistenceUseCase_Factory implements Factory<ResourceExistenceUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<ResourceRepository> _resourcesRepositoryProvider;

  public ResourceExistenceUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<ResourceRepository> _resourcesRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._resourcesRepositoryProvider = _resourcesRepositoryProvider;
  }

  @Override
  public ResourceExistenceUseCase get() {
    // The facade comes first and the repository second, matching the constructor; each call asks
    // both providers again.
    return new ResourceExistenceUseCase(facadeProvider.get(), _resourcesRepositoryProvider.get());
  }

  public static ResourceExistenceUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<ResourceRepository> _resourcesRepositoryProvider) {
    return new ResourceExistenceUseCase_Factory(facadeProvider, _resourcesRepositoryProvider);
  }

  public static ResourceExistenceUseCase newInstance(SchedulersFacade facade, ResourceRepository _resourcesRepository) {
    return new ResourceExistenceUseCase(facade, _resourcesRepository);
  }
}
