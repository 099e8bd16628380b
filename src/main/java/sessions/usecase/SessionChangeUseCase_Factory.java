/*
 * Dagger factory for SessionChangeUseCase with the same two inputs as the booking factory: a
 * SchedulersFacade and an AgendaRepository2, each behind a provider. Every get() builds a separate
 * use case, and newInstance is the path without providers for callers that already hold both
 * values.
 */
package sessions.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository2;
import schedulers.SchedulersFacade;

public final class SessionChangeUseCase_Factory implements Factory<SessionChangeUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<AgendaRepository2> _sessionRepositoryProvider;

  public SessionChangeUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository2> _sessionRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._sessionRepositoryProvider = _sessionRepositoryProvider;
  }

  @Override
  public SessionChangeUseCase get() {
    // Nothing is cached here: two get() calls give two use cases, though they may share a
    // repository if its provider returns the same one.
    return new SessionChangeUseCase(facadeProvider.get(), _sessionRepositoryProvider.get());
  }

  public static SessionChangeUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository2> _sessionRepositoryProvider) {
    return new SessionChangeUseCase_Factory(facadeProvider, _sessionRepositoryProvider);
  }

  public static SessionChangeUseCase newInstance(SchedulersFacade facade, AgendaRepository2 _sessionRepository) {
    return new SessionChangeUseCase(facade, _sessionRepository);
  }
}
