/*
 * Dagger factory for LoadUserTicketsUseCase, whose loadUserTickets() runs the repository's ticket
 * sync on the io scheduler and reports the result on the main thread. The factory holds a
 * TicketRepository provider and a SchedulersFacade provider. On each get(), it resolves both and
 * builds a new use case.
 */
package tickets;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.TicketRepository;
import schedulers.SchedulersFacade;

public final class LoadUserTicketsUseCase_Factory implements Factory<LoadUserTicketsUseCase> {
  private final Provider<TicketRepository> ticketRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public LoadUserTicketsUseCase_Factory(Provider<TicketRepository> ticketRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public LoadUserTicketsUseCase get() {
    // The repository goes first and the facade second, as the Kotlin constructor declares them.
    return new LoadUserTicketsUseCase(ticketRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static LoadUserTicketsUseCase_Factory create(Provider<TicketRepository> ticketRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new LoadUserTicketsUseCase_Factory(ticketRepositoryProvider, schedulersFacadeProvider);
  }

  public static LoadUserTicketsUseCase newInstance(TicketRepository ticketRepository, SchedulersFacade schedulersFacade) {
    return new LoadUserTicketsUseCase(ticketRepository, schedulersFacade);
  }
}
