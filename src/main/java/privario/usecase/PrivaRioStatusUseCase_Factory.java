/*
 * Dagger factory for PrivaRioStatusUseCase. Its two providers supply the scheduler facade and the
 * NotificationRepository, which go to the constructor in that order.
 */
package privario.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.NotificationRepository;
import schedulers.SchedulersFacade;

public final class PrivaRioStatusUseCase_Factory implements Factory<PrivaRioStatusUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<NotificationRepository> _privaRioRepositoryProvider;

  public PrivaRioStatusUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<NotificationRepository> _privaRioRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._privaRioRepositoryProvider = _privaRioRepositoryProvider;
  }

  /**
   * Reads both providers each time and returns a new PrivaRioStatusUseCase, never a stored one.
   */
  @Override
  public PrivaRioStatusUseCase get() {
    return new PrivaRioStatusUseCase(facadeProvider.get(), _privaRioRepositoryProvider.get());
  }

  /**
   * Only keeps the providers. The use case is made later, in get.
   */
  public static PrivaRioStatusUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<NotificationRepository> _privaRioRepositoryProvider) {
    return new PrivaRioStatusUseCase_Factory(facadeProvider, _privaRioRepositoryProvider);
  }

  /**
   * Builds the use case from values the caller supplies directly, with no providers.
   */
  public static PrivaRioStatusUseCase newInstance(SchedulersFacade facade, NotificationRepository _privaRioRepository) {
    return new PrivaRioStatusUseCase(facade, _privaRioRepository);
  }
}
