/*
 * Supplies FetchEventWithComponents instances, each built from a SchedulersFacade from
 * configProvider and a ProfileRepository from clockProvider.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import repository.ProfileRepository;

public final class FetchEventWithComponentsFactory implements dagger.internal.Factory<FetchEventWithComponents>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<ProfileRepository> clockProvider;

  public FetchEventWithComponentsFactory(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public FetchEventWithComponents get() {
    // Both providers are called once per invocation, configProvider first. Whether repeated calls
    // see the same SchedulersFacade or ProfileRepository is decided by those providers.
    return new FetchEventWithComponents(configProvider.get(), clockProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static FetchEventWithComponentsFactory create(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    return new FetchEventWithComponentsFactory(configProvider, clockProvider);
  }
}
