/*
 * Constructs FetchEventDetails on demand from a SchedulersFacade supplied by configProvider and a
 * ProfileRepository supplied by clockProvider.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import repository.ProfileRepository;

public final class FetchEventDetailsFactory implements dagger.internal.Factory<FetchEventDetails>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<ProfileRepository> clockProvider;

  public FetchEventDetailsFactory(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public FetchEventDetails get() {
    // A new FetchEventDetails comes back from each call, holding whatever objects the two
    // providers return at that moment.
    return new FetchEventDetails(configProvider.get(), clockProvider.get());
  }

  /**
   * Returns a factory over the same two providers without touching them.
   */
  public static FetchEventDetailsFactory create(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    return new FetchEventDetailsFactory(configProvider, clockProvider);
  }
}
