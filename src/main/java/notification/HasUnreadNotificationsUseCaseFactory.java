/*
 * Supplies HasUnreadNotificationsUseCase instances to injection, built from a PollRepository and a
 * SchedulersFacade that arrive through Providers. Each get() pulls one value from each provider
 * and hands them to the constructor in repository-then-schedulers order, giving a fresh use case
 * per request. create builds the factory from providers, and newInstance bypasses them when both
 * values are already available.
 */
package notification;

import app.notifications.usecase.HasUnreadNotificationsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.PollRepository;
import schedulers.SchedulersFacade;

public final class HasUnreadNotificationsUseCaseFactory implements Factory<HasUnreadNotificationsUseCase> {
  private final Provider<PollRepository> _notificationsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public HasUnreadNotificationsUseCaseFactory(Provider<PollRepository> _notificationsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._notificationsRepositoryProvider = _notificationsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public HasUnreadNotificationsUseCase get() {
    // Both providers are read on each call, so a new use case is created every time even if the
    // providers return shared objects.
    return new HasUnreadNotificationsUseCase(_notificationsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static HasUnreadNotificationsUseCaseFactory create(Provider<PollRepository> _notificationsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new HasUnreadNotificationsUseCaseFactory(_notificationsRepositoryProvider, schedulersFacadeProvider);
  }

  public static HasUnreadNotificationsUseCase newInstance(PollRepository _notificationsRepository, SchedulersFacade schedulersFacade) {
    return new HasUnreadNotificationsUseCase(_notificationsRepository, schedulersFacade);
  }
}
