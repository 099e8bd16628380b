/*
 * Supplies ClearLocalDataUseCase instances to Dagger from four providers: a SchedulersFacade, a
 * MeetingRepository, a SessionPreferences and an EventSettings. The instance method get resolves
 * the providers at call time and builds a new use case. The static create and newInstance give the
 * same wiring, one from providers and the other from ready objects.
 */
package account;

import app.domain.usecase.ClearLocalDataUseCase;
import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.EventSettings;
import repository.SessionPreferences;
import schedulers.SchedulersFacade;

public final class ClearLocalDataUseCaseFactory implements Factory<ClearLocalDataUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;
  private final Provider<MeetingRepository> _restDomainRepositoryProvider;
  private final Provider<SessionPreferences> _authorizationRepositoryProvider;
  private final Provider<EventSettings> _storageRepositoryProvider;

  public ClearLocalDataUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SessionPreferences> _authorizationRepositoryProvider, Provider<EventSettings> _storageRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this._restDomainRepositoryProvider = _restDomainRepositoryProvider;
    this._authorizationRepositoryProvider = _authorizationRepositoryProvider;
    this._storageRepositoryProvider = _storageRepositoryProvider;
  }

  @Override
  public ClearLocalDataUseCase get() {
    // Each call asks all four providers in turn and constructs a fresh use case. This class keeps
    // no cached instance, so any sharing comes from how the providers themselves are scoped.
    return new ClearLocalDataUseCase(schedulersFacadeProvider.get(), _restDomainRepositoryProvider.get(), _authorizationRepositoryProvider.get(), _storageRepositoryProvider.get());
  }

  public static ClearLocalDataUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SessionPreferences> _authorizationRepositoryProvider, Provider<EventSettings> _storageRepositoryProvider) {
    return new ClearLocalDataUseCaseFactory(schedulersFacadeProvider, _restDomainRepositoryProvider, _authorizationRepositoryProvider, _storageRepositoryProvider);
  }

  /**
   * Skips the providers entirely; the arguments go straight to the constructor in the same order
   * get uses.
   */
  public static ClearLocalDataUseCase newInstance(SchedulersFacade schedulersFacade, MeetingRepository _restDomainRepository, SessionPreferences _authorizationRepository, EventSettings _storageRepository) {
    return new ClearLocalDataUseCase(schedulersFacade, _restDomainRepository, _authorizationRepository, _storageRepository);
  }
}
