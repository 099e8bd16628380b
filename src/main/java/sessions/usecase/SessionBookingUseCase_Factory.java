/*
 * Dagger factory for SessionBookingUseCase, built from a SchedulersFacade provider and an
 * AgendaRepository2 provider. get() resolves both and constructs a new use case each time.
 * create() wraps the providers in a new factory, and newInstance skips providers when the values
 * are already at hand.
 */
package sessions.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository2;
import schedulers.SchedulersFacade;

public final class SessionBookingUseCase_Factory implements Factory<SessionBookingUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<AgendaRepository2> _sessionRepositoryProvider;

  public SessionBookingUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository2> _sessionRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._sessionRepositoryProvider = _sessionRepositoryProvider;
  }

  @Override
  public SessionBookingUseCase get() {
    // Providers are read at call time, so the use case receives whatever each one supplies at that
    // moment.
    return new SessionBookingUseCase(facadeProvider.get(), _sessionRepositoryProvider.get());
  }

  public static SessionBookingUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository2> _sessionRepositoryProvider) {
    return new SessionBookingUseCase_Factory(facadeProvider, _sessionRepositoryProvider);
  }

  public static SessionBookingUseCase newInstance(SchedulersFacade facade, AgendaRepository2 _sessionRepository) {
    return new SessionBookingUseCase(facade, _sessionRepository);
  }
}
