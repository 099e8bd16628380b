/*
 * Builds SaveCurrentEventInfo from a SchedulersFacade and EventSettings, reading both from
 * providers only when an instance is requested.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import repository.EventSettings;

public final class SaveCurrentEventInfoFactory implements dagger.internal.Factory<SaveCurrentEventInfo>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<EventSettings> storeProvider;

  public SaveCurrentEventInfoFactory(Provider<SchedulersFacade> configProvider,
      Provider<EventSettings> storeProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public SaveCurrentEventInfo get() {
    // Each call constructs another SaveCurrentEventInfo, and store is read after config because
    // Java evaluates arguments left to right.
    return new SaveCurrentEventInfo(configProvider.get(), storeProvider.get());
  }

  /**
   * Does not invoke either provider.
   */
  public static SaveCurrentEventInfoFactory create(Provider<SchedulersFacade> configProvider,
      Provider<EventSettings> storeProvider) {
    return new SaveCurrentEventInfoFactory(configProvider, storeProvider);
  }
}
