/*
 * Dagger factory for PrivaRioEnableUseCase. The scheduler facade and the NotificationRepository
 * come from two providers and go to the constructor as its first and second arguments.
 */
package privario.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.NotificationRepository;
import schedulers.SchedulersFacade;

public final class PrivaRioEnableUseCase_Factory implements Factory<PrivaRioEnableUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<NotificationRepository> _privaRioRepositoryProvider;

  public PrivaRioEnableUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<NotificationRepository> _privaRioRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._privaRioRepositoryProvider = _privaRioRepositoryProvider;
  }

  /**
   * Each call reads both providers and returns a new PrivaRioEnableUseCase, not a cached instance.
   */
  @Override
  public PrivaRioEnableUseCase get() {
    return new PrivaRioEnableUseCase(facadeProvider.get(), _privaRioRepositoryProvider.get());
  }

  /**
   * Keeps the providers for later get calls and creates no use case yet.
   */
  public static PrivaRioEnableUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<NotificationRepository> _privaRioRepositoryProvider) {
    return new PrivaRioEnableUseCase_Factory(facadeProvider, _privaRioRepositoryProvider);
  }

  /**
   * The same construction as get, but from ready values rather than providers.
   */
  public static PrivaRioEnableUseCase newInstance(SchedulersFacade facade, NotificationRepository _privaRioRepository) {
    return new PrivaRioEnableUseCase(facade, _privaRioRepository);
  }
}
