/*
 * Dagger factory for PrivaRioCloseUseCase. It holds providers for a SchedulersFacade and a
 * NotificationRepository and passes their values, in that order, to the use case's constructor.
 */
package privario.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.NotificationRepository;
import schedulers.SchedulersFacade;

public final class PrivaRioCloseUseCase_Factory implements Factory<PrivaRioCloseUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<NotificationRepository> _privaRioRepositoryProvider;

  public PrivaRioCloseUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<NotificationRepository> _privaRioRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._privaRioRepositoryProvider = _privaRioRepositoryProvider;
  }

  /**
   * Asks both providers again on each call, so every call builds a new PrivaRioCloseUseCase.
   */
  @Override
  public PrivaRioCloseUseCase get() {
    return new PrivaRioCloseUseCase(facadeProvider.get(), _privaRioRepositoryProvider.get());
  }

  /**
   * Only wraps the two providers. Nothing is built until get is called.
   */
  public static PrivaRioCloseUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<NotificationRepository> _privaRioRepositoryProvider) {
    return new PrivaRioCloseUseCase_Factory(facadeProvider, _privaRioRepositoryProvider);
  }

  /**
   * Builds the use case directly from values that are already at hand, with no providers involved.
   */
  public static PrivaRioCloseUseCase newInstance(SchedulersFacade facade, NotificationRepository _privaRioRepository) {
    return new PrivaRioCloseUseCase(facade, _privaRioRepository);
  }
}
