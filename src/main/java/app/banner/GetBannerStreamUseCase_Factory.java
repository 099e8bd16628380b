/*
 * Supplies GetBannerStreamUseCase to Dagger from a ComponentRepository provider and a
 * SchedulersFacade provider, with the repository first in the constructor call. get resolves both
 * each time it is called, create wraps given providers, and newInstance builds from ready objects.
 */
package app.banner;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ComponentRepository;
import schedulers.SchedulersFacade;

public final class GetBannerStreamUseCase_Factory implements Factory<GetBannerStreamUseCase> {
  private final Provider<ComponentRepository> _bannerRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetBannerStreamUseCase_Factory(Provider<ComponentRepository> _bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._bannerRepositoryProvider = _bannerRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetBannerStreamUseCase get() {
    // Returns a new use case per call. The factory keeps only the providers, so whether the
    // repository is shared depends on its provider's scope.
    return new GetBannerStreamUseCase(_bannerRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetBannerStreamUseCase_Factory create(Provider<ComponentRepository> _bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetBannerStreamUseCase_Factory(_bannerRepositoryProvider, schedulersFacadeProvider);
  }

  public static GetBannerStreamUseCase newInstance(ComponentRepository _bannerRepository, SchedulersFacade schedulersFacade) {
    return new GetBannerStreamUseCase(_bannerRepository, schedulersFacade);
  }
}
