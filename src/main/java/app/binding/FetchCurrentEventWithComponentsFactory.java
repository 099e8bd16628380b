/*
 * Feeds FetchCurrentEventWithComponents a SchedulersFacade, EventSettings and ProfileRepository,
 * holding only the providers and resolving them when get is invoked.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import repository.EventSettings;
import repository.ProfileRepository;

public final class FetchCurrentEventWithComponentsFactory implements dagger.internal.Factory<FetchCurrentEventWithComponents>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<EventSettings> storeProvider;

  private final Provider<ProfileRepository> clockProvider;

  /**
   * Only stores the three providers, and because each is kept in a final field the set of sources
   * is fixed for the factory's lifetime.
   */
  public FetchCurrentEventWithComponentsFactory(Provider<SchedulersFacade> configProvider,
      Provider<EventSettings> storeProvider,
      Provider<ProfileRepository> clockProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public FetchCurrentEventWithComponents get() {
    // Every call builds a new FetchCurrentEventWithComponents, so two calls never return the same
    // object.
    return new FetchCurrentEventWithComponents(configProvider.get(), storeProvider.get(), clockProvider.get());
  }

  public static FetchCurrentEventWithComponentsFactory create(Provider<SchedulersFacade> configProvider,
      Provider<EventSettings> storeProvider, Provider<ProfileRepository> clockProvider) {
    return new FetchCurrentEventWithComponentsFactory(configProvider, storeProvider, clockProvider);
  }
}
