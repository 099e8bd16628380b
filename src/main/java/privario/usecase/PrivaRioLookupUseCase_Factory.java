/*
 * Dagger factory for PrivaRioLookupUseCase. It pulls a SchedulersFacade and a
 * NotificationRepository from its two providers and hands them to the use case's constructor in
 * that order.
 */
package privario.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.NotificationRepository;
import schedulers.SchedulersFacade;

public final class PrivaRioLookupUseCase_Factory implements Factory<PrivaRioLookupUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<NotificationRepository> _privaRioRepositoryProvider;

  public PrivaRioLookupUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<NotificationRepository> _privaRioRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._privaRioRepositoryProvider = _privaRioRepositoryProvider;
  }

  /**
   * Every call makes a new PrivaRioLookupUseCase from fresh provider values. Whether those values
   * are shared depends on the providers.
   */
  @Override
  public PrivaRioLookupUseCase get() {
    return new PrivaRioLookupUseCase(facadeProvider.get(), _privaRioRepositoryProvider.get());
  }

  /**
   * Stores the providers only. Construction waits for get.
   */
  public static PrivaRioLookupUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<NotificationRepository> _privaRioRepositoryProvider) {
    return new PrivaRioLookupUseCase_Factory(facadeProvider, _privaRioRepositoryProvider);
  }

  /**
   * Builds the use case from values the caller already holds, skipping the providers.
   */
  public static PrivaRioLookupUseCase newInstance(SchedulersFacade facade, NotificationRepository _privaRioRepository) {
    return new PrivaRioLookupUseCase(facade, _privaRioRepository);
  }
}
