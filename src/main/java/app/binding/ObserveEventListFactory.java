/*
 * Hands out ObserveEventList objects built from a SchedulersFacade and a ProfileRepository, which
 * configProvider and clockProvider supply on each request.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import repository.ProfileRepository;

public final class ObserveEventListFactory implements dagger.internal.Factory<ObserveEventList>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<ProfileRepository> clockProvider;

  public ObserveEventListFactory(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ObserveEventList get() {
    // A separate ObserveEventList is created on every call, and whether the SchedulersFacade or
    // ProfileRepository is shared depends only on how those providers are bound.
    return new ObserveEventList(configProvider.get(), clockProvider.get());
  }

  public static ObserveEventListFactory create(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    return new ObserveEventListFactory(configProvider, clockProvider);
  }
}
