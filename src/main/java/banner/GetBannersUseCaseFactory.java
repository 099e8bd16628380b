/*
 * Dagger factory for app.banner.GetBannersUseCase. It keeps a ComponentRepository provider, named
 * _bannerRepositoryProvider, and a SchedulersFacade provider. Each get() resolves both and
 * constructs a new use case with the repository first. newInstance takes the two values directly.
 */
package banner;

import app.banner.GetBannersUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ComponentRepository;
import schedulers.SchedulersFacade;

public final class GetBannersUseCaseFactory implements Factory<GetBannersUseCase> {
  private final Provider<ComponentRepository> _bannerRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetBannersUseCaseFactory(Provider<ComponentRepository> _bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._bannerRepositoryProvider = _bannerRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  /**
   * Providers are resolved on every call, so two get() calls return two separate GetBannersUseCase
   * instances, each built from the values the providers give at that time.
   */
  @Override
  public GetBannersUseCase get() {
    return new GetBannersUseCase(_bannerRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetBannersUseCaseFactory create(Provider<ComponentRepository> _bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetBannersUseCaseFactory(_bannerRepositoryProvider, schedulersFacadeProvider);
  }

  public static GetBannersUseCase newInstance(ComponentRepository _bannerRepository, SchedulersFacade schedulersFacade) {
    return new GetBannersUseCase(_bannerRepository, schedulersFacade);
  }
}
