/*
 * Supplies LoginWithEmailUseCase instances for Dagger from three providers: a MeetingRepository,
 * SessionPreferences and a SchedulersFacade. get() asks each provider for a value on every call
 * and builds a new use case, passing the values in the constructor's parameter order. create()
 * wraps the providers in a factory, while newInstance builds a use case straight from ready
 * objects.
 */
package app.login;

import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.SessionPreferences;
import schedulers.SchedulersFacade;

public final class LoginWithEmailUseCase_Factory implements Factory<LoginWithEmailUseCase> {
  private final Provider<MeetingRepository> _restDomainRepositoryProvider;
  private final Provider<SessionPreferences> _authorizationRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public LoginWithEmailUseCase_Factory(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SessionPreferences> _authorizationRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._restDomainRepositoryProvider = _restDomainRepositoryProvider;
    this._authorizationRepositoryProvider = _authorizationRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public LoginWithEmailUseCase get() {
    // Builds a new use case per call; whether the objects inside are shared depends on how the
    // providers are scoped.
    return new LoginWithEmailUseCase(_restDomainRepositoryProvider.get(), _authorizationRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static LoginWithEmailUseCase_Factory create(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SessionPreferences> _authorizationRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new LoginWithEmailUseCase_Factory(_restDomainRepositoryProvider, _authorizationRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Builds the use case without providers, for code that already holds the three dependencies.
   */
  public static LoginWithEmailUseCase newInstance(MeetingRepository _restDomainRepository, SessionPreferences _authorizationRepository, SchedulersFacade schedulersFacade) {
    return new LoginWithEmailUseCase(_restDomainRepository, _authorizationRepository, schedulersFacade);
  }
}
