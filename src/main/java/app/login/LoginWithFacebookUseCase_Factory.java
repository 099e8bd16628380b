/*
 * Supplies LoginWithFacebookUseCase instances for Dagger, built from a MeetingRepository,
 * SessionPreferences and a SchedulersFacade, each behind its own provider. Every call to get()
 * reads all three providers afresh and passes the values, in that order, to the use case's
 * constructor. create() is the static way to make the factory, and newInstance skips providers
 * entirely.
 */
package app.login;

import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.SessionPreferences;
import schedulers.SchedulersFacade;

public final class LoginWithFacebookUseCase_Factory implements Factory<LoginWithFacebookUseCase> {
  private final Provider<MeetingRepository> _restDomainRepositoryProvider;
  private final Provider<SessionPreferences> _authorizationRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public LoginWithFacebookUseCase_Factory(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SessionPreferences> _authorizationRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._restDomainRepositoryProvider = _restDomainRepositoryProvider;
    this._authorizationRepositoryProvider = _authorizationRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public LoginWithFacebookUseCase get() {
    // Yields a fresh use case each time; sharing of the repository and preferences follows the
    // providers' scoping.
    return new LoginWithFacebookUseCase(_restDomainRepositoryProvider.get(), _authorizationRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static LoginWithFacebookUseCase_Factory create(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SessionPreferences> _authorizationRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new LoginWithFacebookUseCase_Factory(_restDomainRepositoryProvider, _authorizationRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Takes the three dependencies directly, in the same order get() passes them.
   */
  public static LoginWithFacebookUseCase newInstance(MeetingRepository _restDomainRepository, SessionPreferences _authorizationRepository, SchedulersFacade schedulersFacade) {
    return new LoginWithFacebookUseCase(_restDomainRepository, _authorizationRepository, schedulersFacade);
  }
}
