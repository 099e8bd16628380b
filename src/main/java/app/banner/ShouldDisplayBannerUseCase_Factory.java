/*
 * Builds ShouldDisplayBannerUseCase objects for Dagger from four providers that the constructor
 * stores. Each get() call asks every provider for a value at that moment and passes the four
 * values to the use case constructor in a fixed order. create wraps a set of providers in a new
 * factory. newInstance skips the providers and builds the use case from values the caller already
 * holds.
 */
package app.banner;

import app.validation.core.RangeChecker;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ComponentRepository;
import repository.EventSettings;
import schedulers.SchedulersFacade;

/**
 * The field names do not describe the types they hold; the third field holds a RangeChecker. Go by
 * the types and the order of the arguments, not by the names.
 */
public final class ShouldDisplayBannerUseCase_Factory implements Factory<ShouldDisplayBannerUseCase> {
  private final Provider<EventSettings> _storageRepositoryProvider;
  private final Provider<ComponentRepository> _bannerRepositoryProvider;
  private final Provider<RangeChecker> _bannerSharedPreferencesRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ShouldDisplayBannerUseCase_Factory(Provider<EventSettings> _storageRepositoryProvider, Provider<ComponentRepository> _bannerRepositoryProvider, Provider<RangeChecker> _bannerSharedPreferencesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._storageRepositoryProvider = _storageRepositoryProvider;
    this._bannerRepositoryProvider = _bannerRepositoryProvider;
    this._bannerSharedPreferencesRepositoryProvider = _bannerSharedPreferencesRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  /**
   * Whether get() gives a new or a shared object for each dependency depends on how each provider
   * is bound; this class only calls it.
   */
  @Override
  public ShouldDisplayBannerUseCase get() {
    // The argument order must match the ShouldDisplayBannerUseCase constructor: EventSettings,
    // ComponentRepository, RangeChecker, then SchedulersFacade.
    return new ShouldDisplayBannerUseCase(_storageRepositoryProvider.get(), _bannerRepositoryProvider.get(), _bannerSharedPreferencesRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ShouldDisplayBannerUseCase_Factory create(Provider<EventSettings> _storageRepositoryProvider, Provider<ComponentRepository> _bannerRepositoryProvider, Provider<RangeChecker> _bannerSharedPreferencesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ShouldDisplayBannerUseCase_Factory(_storageRepositoryProvider, _bannerRepositoryProvider, _bannerSharedPreferencesRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Builds the use case directly with the same argument order as get(), for callers that already
   * hold the dependencies.
   */
  public static ShouldDisplayBannerUseCase newInstance(EventSettings _storageRepository, ComponentRepository _bannerRepository, RangeChecker _bannerSharedPreferencesRepository, SchedulersFacade schedulersFacade) {
    return new ShouldDisplayBannerUseCase(_storageRepository, _bannerRepository, _bannerSharedPreferencesRepository, schedulersFacade);
  }
}
