/*
 * Supplies SessionDetailUseCase to Dagger from a SchedulersFacade provider and an
 * AgendaRepository2 provider; the constructor takes the facade first. get resolves both per call,
 * create wraps providers, and newInstance takes ready objects.
 */
package agenda4;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository2;
import schedulers.SchedulersFacade;

public final class SessionDetailUseCase_Factory implements Factory<SessionDetailUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<AgendaRepository2> _sessionsRepositoryProvider;

  public SessionDetailUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository2> _sessionsRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._sessionsRepositoryProvider = _sessionsRepositoryProvider;
  }

  @Override
  public SessionDetailUseCase get() {
    // Returns a fresh use case on every call; any sharing of the facade or repository depends on
    // the providers' own scoping.
    return new SessionDetailUseCase(facadeProvider.get(), _sessionsRepositoryProvider.get());
  }

  public static SessionDetailUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository2> _sessionsRepositoryProvider) {
    return new SessionDetailUseCase_Factory(facadeProvider, _sessionsRepositoryProvider);
  }

  public static SessionDetailUseCase newInstance(SchedulersFacade facade, AgendaRepository2 _sessionsRepository) {
    return new SessionDetailUseCase(facade, _sessionsRepository);
  }
}
