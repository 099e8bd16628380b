/*
 * Builds RegisterUseCase objects for Dagger from three providers. Each call to get() asks every
 * provider for a value and passes the three to the RegisterUseCase constructor in a fixed order:
 * the MeetingRepository, then the SessionPreferences, then the SchedulersFacade. create() wraps
 * ready providers into a factory. newInstance() skips providers and builds the use case straight
 * from objects already in hand.
 */
package app.register;

import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.SessionPreferences;
import schedulers.SchedulersFacade;

public final class RegisterUseCase_Factory implements Factory<RegisterUseCase> {
  /**
   * Supplies the MeetingRepository that becomes the first constructor argument.
   */
  private final Provider<MeetingRepository> _restDomainRepositoryProvider;
  private final Provider<SessionPreferences> _authorizationRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public RegisterUseCase_Factory(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SessionPreferences> _authorizationRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._restDomainRepositoryProvider = _restDomainRepositoryProvider;
    this._authorizationRepositoryProvider = _authorizationRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public RegisterUseCase get() {
    // All three providers are asked again on every call, so whether the repositories are shared or
    // fresh depends on how those providers are bound.
    return new RegisterUseCase(_restDomainRepositoryProvider.get(), _authorizationRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static RegisterUseCase_Factory create(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SessionPreferences> _authorizationRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new RegisterUseCase_Factory(_restDomainRepositoryProvider, _authorizationRepositoryProvider, schedulersFacadeProvider);
  }

  public static RegisterUseCase newInstance(MeetingRepository _restDomainRepository, SessionPreferences _authorizationRepository, SchedulersFacade schedulersFacade) {
    return new RegisterUseCase(_restDomainRepository, _authorizationRepository, schedulersFacade);
  }
}
