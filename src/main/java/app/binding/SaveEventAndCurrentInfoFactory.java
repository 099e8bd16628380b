/*
 * Wires SaveEventAndCurrentInfo with a SchedulersFacade, a ProfileRepository and a
 * SaveCurrentEventInfo, so one use case is composed from another through a provider.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import repository.ProfileRepository;

public final class SaveEventAndCurrentInfoFactory implements dagger.internal.Factory<SaveEventAndCurrentInfo>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<ProfileRepository> clockProvider;

  /**
   * Delivers the SaveCurrentEventInfo passed as the third constructor argument, and how that
   * object is built is up to the provider, not this factory.
   */
  private final Provider<SaveCurrentEventInfo> hubProvider;

  public SaveEventAndCurrentInfoFactory(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider, Provider<SaveCurrentEventInfo> hubProvider) {
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.hubProvider = hubProvider;
  }

  @Override
  public SaveEventAndCurrentInfo get() {
    // Providers are read in argument order: config, clock, hub.
    return new SaveEventAndCurrentInfo(configProvider.get(), clockProvider.get(), hubProvider.get());
  }

  public static SaveEventAndCurrentInfoFactory create(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider, Provider<SaveCurrentEventInfo> hubProvider) {
    return new SaveEventAndCurrentInfoFactory(configProvider, clockProvider, hubProvider);
  }
}
