/*
 * Produces SaveEventToStorage objects from a SchedulersFacade and a ProfileRepository, both taken
 * from providers when get is called.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import repository.ProfileRepository;

public final class SaveEventToStorageFactory implements dagger.internal.Factory<SaveEventToStorage>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<ProfileRepository> clockProvider;

  public SaveEventToStorageFactory(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SaveEventToStorage get() {
    // Every invocation returns a distinct SaveEventToStorage, and a null or throwing provider
    // makes this call fail rather than the factory's construction.
    return new SaveEventToStorage(configProvider.get(), clockProvider.get());
  }

  /**
   * Stores the providers without resolving them.
   */
  public static SaveEventToStorageFactory create(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    return new SaveEventToStorageFactory(configProvider, clockProvider);
  }
}
