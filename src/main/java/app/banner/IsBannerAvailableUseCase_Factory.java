/*
 * Supplies IsBannerAvailableUseCase to Dagger from a ComponentRepository provider and a
 * SchedulersFacade provider, passed to the constructor in that order. Each get call resolves both
 * providers and builds a new use case. create wraps the providers in a factory, and newInstance
 * calls the constructor with objects already built.
 */
package app.banner;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ComponentRepository;
import schedulers.SchedulersFacade;

public final class IsBannerAvailableUseCase_Factory implements Factory<IsBannerAvailableUseCase> {
  private final Provider<ComponentRepository> _bannerRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public IsBannerAvailableUseCase_Factory(Provider<ComponentRepository> _bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._bannerRepositoryProvider = _bannerRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public IsBannerAvailableUseCase get() {
    // The factory holds no built instance, so every call returns a separate use case.
    return new IsBannerAvailableUseCase(_bannerRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static IsBannerAvailableUseCase_Factory create(Provider<ComponentRepository> _bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new IsBannerAvailableUseCase_Factory(_bannerRepositoryProvider, schedulersFacadeProvider);
  }

  public static IsBannerAvailableUseCase newInstance(ComponentRepository _bannerRepository, SchedulersFacade schedulersFacade) {
    return new IsBannerAvailableUseCase(_bannerRepository, schedulersFacade);
  }
}
