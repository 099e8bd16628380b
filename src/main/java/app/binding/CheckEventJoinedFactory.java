/*
 * Supplies CheckEventJoined instances to Dagger, combining a SchedulersFacade from configProvider
 * with a ProfileRepository from clockProvider.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import repository.ProfileRepository;

public final class CheckEventJoinedFactory implements dagger.internal.Factory<CheckEventJoined>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<ProfileRepository> clockProvider;

  public CheckEventJoinedFactory(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public CheckEventJoined get() {
    // Both providers are queried on every call rather than at construction, so whatever scope they
    // carry decides whether results share the two dependencies.
    return new CheckEventJoined(configProvider.get(), clockProvider.get());
  }

  public static CheckEventJoinedFactory create(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    return new CheckEventJoinedFactory(configProvider, clockProvider);
  }
}
