/*
 * Wires ClearCurrentEventIfPresent with three dependencies, a SchedulersFacade, EventSettings and
 * a ProfileRepository, each drawn from its own provider on every get call.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import repository.EventSettings;
import repository.ProfileRepository;

public final class ClearCurrentEventIfPresentFactory implements dagger.internal.Factory<ClearCurrentEventIfPresent>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<EventSettings> storeProvider;

  private final Provider<ProfileRepository> clockProvider;

  public ClearCurrentEventIfPresentFactory(Provider<SchedulersFacade> configProvider,
      Provider<EventSettings> storeProvider, Provider<ProfileRepository> clockProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ClearCurrentEventIfPresent get() {
    // Argument order matches the ClearCurrentEventIfPresent constructor, and the providers are
    // read left to right: config, then store, then clock. If one provider throws, the later ones
    // are not read.
    return new ClearCurrentEventIfPresent(configProvider.get(), storeProvider.get(), clockProvider.get());
  }

  public static ClearCurrentEventIfPresentFactory create(Provider<SchedulersFacade> configProvider,
      Provider<EventSettings> storeProvider, Provider<ProfileRepository> clockProvider) {
    return new ClearCurrentEventIfPresentFactory(configProvider, storeProvider, clockProvider);
  }
}
