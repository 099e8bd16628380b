/*
 * Supplies LoginWithLinkedInUseCase instances for Dagger from providers of a MeetingRepository,
 * SessionPreferences and a SchedulersFacade. The constructor only stores the providers. get() asks
 * each for a value and builds a new use case, keeping the constructor's parameter order, while
 * create() and newInstance offer static ways to get the factory or a use case from ready objects.
 */
package app.login;

import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.SessionPreferences;
import schedulers.SchedulersFacade;

public final class LoginWithLinkedInUseCase_Factory implements Factory<LoginWithLinkedInUseCase> {
  private final Provider<MeetingRepository> _restDomainRepositoryProvider;
  private final Provider<SessionPreferences> _authorizationRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public LoginWithLinkedInUseCase_Factory(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SessionPreferences> _authorizationRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._restDomainRepositoryProvider = _restDomainRepositoryProvider;
    this._authorizationRepositoryProvider = _authorizationRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public LoginWithLinkedInUseCase get() {
    // A new use case results from every call; whether its dependencies are the same objects as
    // last time depends on the providers.
    return new LoginWithLinkedInUseCase(_restDomainRepositoryProvider.get(), _authorizationRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static LoginWithLinkedInUseCase_Factory create(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SessionPreferences> _authorizationRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new LoginWithLinkedInUseCase_Factory(_restDomainRepositoryProvider, _authorizationRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Bypasses the providers and builds the use case from dependencies the caller already has.
   */
  public static LoginWithLinkedInUseCase newInstance(MeetingRepository _restDomainRepository, SessionPreferences _authorizationRepository, SchedulersFacade schedulersFacade) {
    return new LoginWithLinkedInUseCase(_restDomainRepository, _authorizationRepository, schedulersFacade);
  }
}
