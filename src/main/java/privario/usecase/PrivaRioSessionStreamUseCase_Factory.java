/*
 * Dagger factory for PrivaRioSessionStreamUseCase. A SchedulersFacade and a NotificationRepository
 * are taken from two providers and given to the use case's constructor in that order.
 */
package privario.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.NotificationRepository;
import schedulers.SchedulersFacade;

public final class PrivaRioSessionStreamUseCase_Factory implements Factory<PrivaRioSessionStreamUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<NotificationRepository> _privaRioRepositoryProvider;

  public PrivaRioSessionStreamUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<NotificationRepository> _privaRioRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._privaRioRepositoryProvider = _privaRioRepositoryProvider;
  }

  /**
   * Each call asks both providers for a value and builds a new PrivaRioSessionStreamUseCase, so
   * calling it twice yields two objects.
   */
  @Override
  public PrivaRioSessionStreamUseCase get() {
    return new PrivaRioSessionStreamUseCase(facadeProvider.get(), _privaRioRepositoryProvider.get());
  }

  /**
   * Keeps the two providers for later get calls and builds nothing now.
   */
  public static PrivaRioSessionStreamUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<NotificationRepository> _privaRioRepositoryProvider) {
    return new PrivaRioSessionStreamUseCase_Factory(facadeProvider, _privaRioRepositoryProvider);
  }

  /**
   * Takes ready values instead of providers and builds one use case from them.
   */
  public static PrivaRioSessionStreamUseCase newInstance(SchedulersFacade facade, NotificationRepository _privaRioRepository) {
    return new PrivaRioSessionStreamUseCase(facade, _privaRioRepository);
  }
}
