/*
 * Dagger factory for ObserveAgendaSessionTicketsUseCase, which exposes the stored agenda-session
 * reservations on the io and main schedulers. The factory stores a TicketRepository provider and a
 * SchedulersFacade provider. get() resolves both into a new use case per call. create() builds a
 * factory from providers, and newInstance builds a use case from plain values.
 */
package tickets;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.TicketRepository;
import schedulers.SchedulersFacade;

public final class ObserveAgendaSessionTicketsUseCase_Factory implements Factory<ObserveAgendaSessionTicketsUseCase> {
  private final Provider<TicketRepository> ticketRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ObserveAgendaSessionTicketsUseCase_Factory(Provider<TicketRepository> ticketRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ObserveAgendaSessionTicketsUseCase get() {
    // The order follows the Kotlin constructor: ticket repository, then schedulers facade.
    return new ObserveAgendaSessionTicketsUseCase(ticketRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ObserveAgendaSessionTicketsUseCase_Factory create(Provider<TicketRepository> ticketRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ObserveAgendaSessionTicketsUseCase_Factory(ticketRepositoryProvider, schedulersFacadeProvider);
  }

  public static ObserveAgendaSessionTicketsUseCase newInstance(TicketRepository ticketRepository, SchedulersFacade schedulersFacade) {
    return new ObserveAgendaSessionTicketsUseCase(ticketRepository, schedulersFacade);
  }
}
