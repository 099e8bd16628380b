/*
 * Dagger factory for PrivaRioOpenUseCase. It keeps providers for the scheduler facade and the
 * NotificationRepository and passes their values, facade first, to the constructor.
 */
package privario.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.NotificationRepository;
import schedulers.SchedulersFacade;

public final class PrivaRioOpenUseCase_Factory implements Factory<PrivaRioOpenUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<NotificationRepository> _privaRioRepositoryProvider;

  public PrivaRioOpenUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<NotificationRepository> _privaRioRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._privaRioRepositoryProvider = _privaRioRepositoryProvider;
  }

  /**
   * Queries both providers on each call and constructs a new PrivaRioOpenUseCase every time.
   */
  @Override
  public PrivaRioOpenUseCase get() {
    return new PrivaRioOpenUseCase(facadeProvider.get(), _privaRioRepositoryProvider.get());
  }

  /**
   * Wraps the providers in a factory. No use case exists until get runs.
   */
  public static PrivaRioOpenUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<NotificationRepository> _privaRioRepositoryProvider) {
    return new PrivaRioOpenUseCase_Factory(facadeProvider, _privaRioRepositoryProvider);
  }

  /**
   * Builds the use case directly from the two given values, without providers.
   */
  public static PrivaRioOpenUseCase newInstance(SchedulersFacade facade, NotificationRepository _privaRioRepository) {
    return new PrivaRioOpenUseCase(facade, _privaRioRepository);
  }
}
