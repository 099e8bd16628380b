/*
 * Produces ClearCurrentEvent objects by passing a SchedulersFacade and EventSettings, each taken
 * from its provider, to the ClearCurrentEvent constructor.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import repository.EventSettings;

public final class ClearCurrentEventFactory implements dagger.internal.Factory<ClearCurrentEvent>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<EventSettings> storeProvider;

  public ClearCurrentEventFactory(Provider<SchedulersFacade> configProvider, Provider<EventSettings> storeProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ClearCurrentEvent get() {
    return new ClearCurrentEvent(configProvider.get(), storeProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without calling them, so nothing is resolved
   * until get runs.
   */
  public static ClearCurrentEventFactory create(Provider<SchedulersFacade> configProvider,
      Provider<EventSettings> storeProvider) {
    return new ClearCurrentEventFactory(configProvider, storeProvider);
  }
}
