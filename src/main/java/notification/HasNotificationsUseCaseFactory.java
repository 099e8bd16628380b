/*
 * Creates HasNotificationsUseCase objects for the dependency graph, fed by a PollRepository
 * provider and a SchedulersFacade provider. get() asks each provider for a value on every call and
 * passes them to the constructor, repository first, so every request gets a new use case. The
 * static create and newInstance repeat these steps for callers holding providers or plain values.
 */
package notification;

import app.notifications.usecase.HasNotificationsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.PollRepository;
import schedulers.SchedulersFacade;

public final class HasNotificationsUseCaseFactory implements Factory<HasNotificationsUseCase> {
  private final Provider<PollRepository> _notificationsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public HasNotificationsUseCaseFactory(Provider<PollRepository> _notificationsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._notificationsRepositoryProvider = _notificationsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public HasNotificationsUseCase get() {
    // No instance is kept between calls; any sharing of the repository or schedulers comes from
    // the providers' own bindings.
    return new HasNotificationsUseCase(_notificationsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static HasNotificationsUseCaseFactory create(Provider<PollRepository> _notificationsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new HasNotificationsUseCaseFactory(_notificationsRepositoryProvider, schedulersFacadeProvider);
  }

  public static HasNotificationsUseCase newInstance(PollRepository _notificationsRepository, SchedulersFacade schedulersFacade) {
    return new HasNotificationsUseCase(_notificationsRepository, schedulersFacade);
  }
}
