/*
 * Dagger factory for DomainBodyBooleanUseCase, holding a SchedulersFacade provider and a
 * MeetingRepository provider, the same pair the registration-token factory uses. Every get()
 * resolves both and constructs a separate use case. create() returns a new factory around the
 * given providers, and newInstance does not use providers at all.
 */
package usecase;

import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class DomainBodyBooleanUseCase_Factory implements Factory<DomainBodyBooleanUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;
  private final Provider<MeetingRepository> _restDomainRepositoryProvider;

  public DomainBodyBooleanUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<MeetingRepository> _restDomainRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this._restDomainRepositoryProvider = _restDomainRepositoryProvider;
  }

  @Override
  public DomainBodyBooleanUseCase get() {
    // The facade is passed before the repository here, the reverse of the treasure-hunt factory in
    // this package.
    return new DomainBodyBooleanUseCase(schedulersFacadeProvider.get(), _restDomainRepositoryProvider.get());
  }

  public static DomainBodyBooleanUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<MeetingRepository> _restDomainRepositoryProvider) {
    return new DomainBodyBooleanUseCase_Factory(schedulersFacadeProvider, _restDomainRepositoryProvider);
  }

  public static DomainBodyBooleanUseCase newInstance(SchedulersFacade schedulersFacade, MeetingRepository _restDomainRepository) {
    return new DomainBodyBooleanUseCase(schedulersFacade, _restDomainRepository);
  }
}
