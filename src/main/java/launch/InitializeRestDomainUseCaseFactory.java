/*
 * Supplies InitializeRestDomainUseCase instances to the dependency graph, taking a
 * SchedulersFacade and a MeetingRepository through Providers. The providers are read only when
 * get() runs, not when the factory is made, and each get() builds a fresh use case. newInstance
 * skips the providers for callers that already hold both values.
 */
package launch;

import app.launch.InitializeRestDomainUseCase;
import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class InitializeRestDomainUseCaseFactory implements Factory<InitializeRestDomainUseCase> {
  private final Provider<SchedulersFacade> schedulersProvider;
  private final Provider<MeetingRepository> _restDomainRepositoryProvider;

  public InitializeRestDomainUseCaseFactory(Provider<SchedulersFacade> schedulersProvider, Provider<MeetingRepository> _restDomainRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this._restDomainRepositoryProvider = _restDomainRepositoryProvider;
  }

  @Override
  public InitializeRestDomainUseCase get() {
    // Both providers are queried again on every call; whether they hand back shared objects
    // depends on how they were bound, not on this factory.
    return new InitializeRestDomainUseCase(schedulersProvider.get(), _restDomainRepositoryProvider.get());
  }

  public static InitializeRestDomainUseCaseFactory create(Provider<SchedulersFacade> schedulersProvider, Provider<MeetingRepository> _restDomainRepositoryProvider) {
    return new InitializeRestDomainUseCaseFactory(schedulersProvider, _restDomainRepositoryProvider);
  }

  public static InitializeRestDomainUseCase newInstance(SchedulersFacade schedulers, MeetingRepository _restDomainRepository) {
    return new InitializeRestDomainUseCase(schedulers, _restDomainRepository);
  }
}
