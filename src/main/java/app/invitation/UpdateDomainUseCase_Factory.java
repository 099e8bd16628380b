/*
 * Supplies UpdateDomainUseCase instances for Dagger from a MeetingRepository provider and a
 * SchedulersFacade provider. get() pulls a value from each provider on every call and builds a
 * fresh use case, create() wraps the providers, and newInstance takes ready objects instead.
 */
package app.invitation;

import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class UpdateDomainUseCase_Factory implements Factory<UpdateDomainUseCase> {
  private final Provider<MeetingRepository> _restDomainRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public UpdateDomainUseCase_Factory(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._restDomainRepositoryProvider = _restDomainRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public UpdateDomainUseCase get() {
    // The providers are asked again on each call, so whether two use cases share a repository
    // depends on how it is scoped.
    return new UpdateDomainUseCase(_restDomainRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static UpdateDomainUseCase_Factory create(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new UpdateDomainUseCase_Factory(_restDomainRepositoryProvider, schedulersFacadeProvider);
  }

  public static UpdateDomainUseCase newInstance(MeetingRepository _restDomainRepository, SchedulersFacade schedulersFacade) {
    return new UpdateDomainUseCase(_restDomainRepository, schedulersFacade);
  }
}
