/*
 * Supplies AgendaSessionAttachmentsSource to Dagger from an AgendaRepository2 provider and a
 * SchedulersFacade provider, passed to the constructor in that order. get resolves both providers
 * on each call, create builds the factory from providers, and newInstance constructs from ready
 * objects.
 */
package agenda.attachments;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository2;
import schedulers.SchedulersFacade;

public final class AgendaSessionAttachmentsSource_Factory implements Factory<AgendaSessionAttachmentsSource> {
  private final Provider<AgendaRepository2> sessionsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public AgendaSessionAttachmentsSource_Factory(Provider<AgendaRepository2> sessionsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public AgendaSessionAttachmentsSource get() {
    // Returns a new source per call; the factory keeps no instance between calls.
    return new AgendaSessionAttachmentsSource(sessionsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static AgendaSessionAttachmentsSource_Factory create(Provider<AgendaRepository2> sessionsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new AgendaSessionAttachmentsSource_Factory(sessionsRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Bypasses the providers; the repository comes first, as in get.
   */
  public static AgendaSessionAttachmentsSource newInstance(AgendaRepository2 sessionsRepository, SchedulersFacade schedulersFacade) {
    return new AgendaSessionAttachmentsSource(sessionsRepository, schedulersFacade);
  }
}
