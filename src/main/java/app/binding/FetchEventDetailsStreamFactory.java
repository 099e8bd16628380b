/*
 * Turns a SchedulersFacade provider and a ProfileRepository provider into FetchEventDetailsStream
 * objects, one new object per get call.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import repository.ProfileRepository;

public final class FetchEventDetailsStreamFactory implements dagger.internal.Factory<FetchEventDetailsStream>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<ProfileRepository> clockProvider;

  /**
   * Storing providers rather than instances means nothing is obtained from them when this factory
   * is built.
   */
  public FetchEventDetailsStreamFactory(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public FetchEventDetailsStream get() {
    // configProvider.get() runs before clockProvider.get(), following the left-to-right evaluation
    // of arguments.
    return new FetchEventDetailsStream(configProvider.get(), clockProvider.get());
  }

  public static FetchEventDetailsStreamFactory create(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider) {
    return new FetchEventDetailsStreamFactory(configProvider, clockProvider);
  }
}
