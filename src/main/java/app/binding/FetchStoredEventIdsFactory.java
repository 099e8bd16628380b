/*
 * Creates FetchStoredEventIds objects, feeding each a SchedulersFacade from configProvider and a
 * ProfileRepository from clockProvider at request time.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import repository.ProfileRepository;

public final class FetchStoredEventIdsFactory implements dagger.internal.Factory<FetchStoredEventIds>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<ProfileRepository> clockProvider;

  public FetchStoredEventIdsFactory(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public FetchStoredEventIds get() {
    // Arguments are evaluated left to right, so configProvider is asked first. If it throws,
    // clockProvider is never called and no FetchStoredEventIds is built.
    return new FetchStoredEventIds(configProvider.get(), clockProvider.get());
  }

  public static FetchStoredEventIdsFactory create(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    return new FetchStoredEventIdsFactory(configProvider, clockProvider);
  }
}
