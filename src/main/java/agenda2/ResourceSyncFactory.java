/*
 * Dagger factory that returns a new DeleteAgendaSessionTicketUseCase on each get(), fed by the
 * AgendaRepository2 and SchedulersFacade providers captured at construction.
 */
package agenda2;

import javax.inject.Provider;

import dagger.internal.Factory;
import schedulers.SchedulersFacade;
import repository.AgendaRepository2;

public final class ResourceSyncFactory implements Factory<DeleteAgendaSessionTicketUseCase> {
  private final Provider<AgendaRepository2> sourceProvider;

  private final Provider<SchedulersFacade> settingsProvider;

  public ResourceSyncFactory(Provider<AgendaRepository2> sourceProvider,
      Provider<SchedulersFacade> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DeleteAgendaSessionTicketUseCase get() {
    // Each call asks both providers again, so any reuse of repository or scheduler instances comes
    // from how those providers are scoped, not from this factory.
    return new DeleteAgendaSessionTicketUseCase(sourceProvider.get(), settingsProvider.get());
  }

  public static ResourceSyncFactory create(
      Provider<AgendaRepository2> sourceProvider, Provider<SchedulersFacade> settingsProvider) {
    return new ResourceSyncFactory(sourceProvider, settingsProvider);
  }
}
