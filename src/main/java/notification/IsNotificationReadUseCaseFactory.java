/*
 * Builds IsNotificationReadUseCase instances for dependency injection from a PollRepository
 * provider and a SchedulersFacade provider. The providers are stored at construction and read only
 * when get() runs, which then constructs a new use case with the repository first and the
 * schedulers second. create and newInstance offer the same construction for callers with providers
 * or with plain values.
 */
package notification;

import app.notifications.usecase.IsNotificationReadUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.PollRepository;
import schedulers.SchedulersFacade;

public final class IsNotificationReadUseCaseFactory implements Factory<IsNotificationReadUseCase> {
  private final Provider<PollRepository> _notificationsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public IsNotificationReadUseCaseFactory(Provider<PollRepository> _notificationsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._notificationsRepositoryProvider = _notificationsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public IsNotificationReadUseCase get() {
    // Nothing is cached here: each call yields its own use case, and any sharing of the repository
    // or schedulers comes from the providers.
    return new IsNotificationReadUseCase(_notificationsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static IsNotificationReadUseCaseFactory create(Provider<PollRepository> _notificationsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new IsNotificationReadUseCaseFactory(_notificationsRepositoryProvider, schedulersFacadeProvider);
  }

  public static IsNotificationReadUseCase newInstance(PollRepository _notificationsRepository, SchedulersFacade schedulersFacade) {
    return new IsNotificationReadUseCase(_notificationsRepository, schedulersFacade);
  }
}
