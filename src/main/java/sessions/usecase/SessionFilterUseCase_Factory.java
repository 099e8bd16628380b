/*
 * Dagger factory for SessionFilterUseCase, fed by a SchedulersFacade provider and an
 * AgendaRepository2 provider stored at construction. get() pulls one value from each and returns a
 * new use case. create() mirrors this factory's constructor, and newInstance mirrors the use-case
 * constructor.
 */
package sessions.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository2;
import schedulers.SchedulersFacade;

public final class SessionFilterUseCase_Factory implements Factory<SessionFilterUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<AgendaRepository2> _sessionsRepositoryProvider;

  public SessionFilterUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository2> _sessionsRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._sessionsRepositoryProvider = _sessionsRepositoryProvider;
  }

  @Override
  public SessionFilterUseCase get() {
    // Each call resolves both providers again, so any scoping lives in the providers, not in this
    // factory.
    return new SessionFilterUseCase(facadeProvider.get(), _sessionsRepositoryProvider.get());
  }

  public static SessionFilterUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository2> _sessionsRepositoryProvider) {
    return new SessionFilterUseCase_Factory(facadeProvider, _sessionsRepositoryProvider);
  }

  public static SessionFilterUseCase newInstance(SchedulersFacade facade, AgendaRepository2 _sessionsRepository) {
    return new SessionFilterUseCase(facade, _sessionsRepository);
  }
}
