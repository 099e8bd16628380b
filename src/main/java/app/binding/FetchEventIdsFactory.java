/*
 * Creates FetchEventIds objects, pairing a SchedulersFacade with a ProfileRepository, both
 * resolved through providers when get is called.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import repository.ProfileRepository;

public final class FetchEventIdsFactory implements dagger.internal.Factory<FetchEventIds>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<ProfileRepository> clockProvider;

  public FetchEventIdsFactory(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public FetchEventIds get() {
    // Nothing is cached: the same factory hands out a distinct FetchEventIds each time, and if a
    // provider throws, its exception goes straight to the caller.
    return new FetchEventIds(configProvider.get(), clockProvider.get());
  }

  public static FetchEventIdsFactory create(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    return new FetchEventIdsFactory(configProvider, clockProvider);
  }
}
