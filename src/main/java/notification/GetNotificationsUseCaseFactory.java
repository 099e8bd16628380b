/*
 * Produces GetNotificationsUseCase instances for injection from a PollRepository provider and a
 * SchedulersFacade provider. Unlike the launch factories, the repository comes first and the
 * schedulers second, matching this use case's constructor. Each get() reads both providers and
 * builds a new use case. create wraps providers in a factory, and newInstance constructs one from
 * ready values.
 */
package notification;

import app.notifications.usecase.GetNotificationsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.PollRepository;
import schedulers.SchedulersFacade;

public final class GetNotificationsUseCaseFactory implements Factory<GetNotificationsUseCase> {
  private final Provider<PollRepository> _notificationsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetNotificationsUseCaseFactory(Provider<PollRepository> _notificationsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._notificationsRepositoryProvider = _notificationsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetNotificationsUseCase get() {
    // The providers are read at this point rather than in the constructor, so their values are
    // fetched only when a use case is actually requested.
    return new GetNotificationsUseCase(_notificationsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetNotificationsUseCaseFactory create(Provider<PollRepository> _notificationsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetNotificationsUseCaseFactory(_notificationsRepositoryProvider, schedulersFacadeProvider);
  }

  public static GetNotificationsUseCase newInstance(PollRepository _notificationsRepository, SchedulersFacade schedulersFacade) {
    return new GetNotificationsUseCase(_notificationsRepository, schedulersFacade);
  }
}
