/*
 * Supplies GetBannerUseCase to Dagger from a ComponentRepository provider and a SchedulersFacade
 * provider, with the repository first. get resolves both on every call and returns a new use case.
 * create returns a factory over given providers, and newInstance constructs without providers.
 */
package app.banner;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ComponentRepository;
import schedulers.SchedulersFacade;

public final class GetBannerUseCase_Factory implements Factory<GetBannerUseCase> {
  private final Provider<ComponentRepository> _bannerRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetBannerUseCase_Factory(Provider<ComponentRepository> _bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._bannerRepositoryProvider = _bannerRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetBannerUseCase get() {
    // Nothing is cached: each call yields a distinct use case built from the providers' current
    // values.
    return new GetBannerUseCase(_bannerRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetBannerUseCase_Factory create(Provider<ComponentRepository> _bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetBannerUseCase_Factory(_bannerRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * The argument order matches get: repository, then facade.
   */
  public static GetBannerUseCase newInstance(ComponentRepository _bannerRepository, SchedulersFacade schedulersFacade) {
    return new GetBannerUseCase(_bannerRepository, schedulersFacade);
  }
}
