/*
 * Supplies GetSpeakerSessionsUseCase to Dagger from an AgendaRepository2 provider and a
 * SchedulersFacade provider. Each get() resolves both and constructs a new use case, repository
 * first. create wraps the providers; newInstance takes values already resolved.
 */
package app.speaker;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository2;
import schedulers.SchedulersFacade;

public final class GetSpeakerSessionsUseCase_Factory implements Factory<GetSpeakerSessionsUseCase> {
  private final Provider<AgendaRepository2> _sessionsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetSpeakerSessionsUseCase_Factory(Provider<AgendaRepository2> _sessionsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._sessionsRepositoryProvider = _sessionsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetSpeakerSessionsUseCase get() {
    // Both providers are resolved anew on each call.
    return new GetSpeakerSessionsUseCase(_sessionsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetSpeakerSessionsUseCase_Factory create(Provider<AgendaRepository2> _sessionsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetSpeakerSessionsUseCase_Factory(_sessionsRepositoryProvider, schedulersFacadeProvider);
  }

  public static GetSpeakerSessionsUseCase newInstance(AgendaRepository2 _sessionsRepository, SchedulersFacade schedulersFacade) {
    return new GetSpeakerSessionsUseCase(_sessionsRepository, schedulersFacade);
  }
}
