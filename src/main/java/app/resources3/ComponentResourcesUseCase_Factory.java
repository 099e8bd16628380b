/*
 * Supplies ComponentResourcesUseCase objects for Dagger. It pulls a SchedulersFacade, a
 * ProfileRepository and a ResourceRepository from their providers and hands them to the
 * constructor in that order. get() asks the providers again on every call. create() builds the
 * factory from providers, and newInstance() builds the use case from objects already in hand.
 */
package app.resources3;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ProfileRepository;
import repository.ResourceRepository;
import schedulers.SchedulersFacade;

public final class ComponentResourcesUseCase_Factory implements Factory<ComponentResourcesUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<ProfileRepository> _eventsRepositoryProvider;
  private final Provider<ResourceRepository> _resourcesRepositoryProvider;

  public ComponentResourcesUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<ProfileRepository> _eventsRepositoryProvider, Provider<ResourceRepository> _resourcesRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._eventsRepositoryProvider = _eventsRepositoryProvider;
    this._resourcesRepositoryProvider = _resourcesRepositoryProvider;
  }

  @Override
  public ComponentResourcesUseCase get() {
    // The argument order must match the constructor: the facade first, then the profile
    // repository, then the resource repository. Swapping the two repositories would not compile
    // because their types differ.
    return new ComponentResourcesUseCase(facadeProvider.get(), _eventsRepositoryProvider.get(), _resourcesRepositoryProvider.get());
  }

  public static ComponentResourcesUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<ProfileRepository> _eventsRepositoryProvider, Provider<ResourceRepository> _resourcesRepositoryProvider) {
    return new ComponentResourcesUseCase_Factory(facadeProvider, _eventsRepositoryProvider, _resourcesRepositoryProvider);
  }

  public static ComponentResourcesUseCase newInstance(SchedulersFacade facade, ProfileRepository _eventsRepository, ResourceRepository _resourcesRepository) {
    return new ComponentResourcesUseCase(facade, _eventsRepository, _resourcesRepository);
  }
}
