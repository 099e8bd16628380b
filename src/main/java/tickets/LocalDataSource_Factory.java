/*
 * Dagger factory for LocalDataSource, the class that streams stored events with their reservations
 * on the io and main schedulers. It keeps a TicketRepository provider and a SchedulersFacade
 * provider. get() resolves both into a new instance each time, and newInstance does the same from
 * ready values.
 */
package tickets;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.TicketRepository;
import schedulers.SchedulersFacade;

public final class LocalDataSource_Factory implements Factory<LocalDataSource> {
  private final Provider<TicketRepository> ticketRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public LocalDataSource_Factory(Provider<TicketRepository> ticketRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public LocalDataSource get() {
    // Construction only stores the two values; no repository call happens until
    // observeEventTickets() runs.
    return new LocalDataSource(ticketRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static LocalDataSource_Factory create(Provider<TicketRepository> ticketRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new LocalDataSource_Factory(ticketRepositoryProvider, schedulersFacadeProvider);
  }

  public static LocalDataSource newInstance(TicketRepository ticketRepository, SchedulersFacade schedulersFacade) {
    return new LocalDataSource(ticketRepository, schedulersFacade);
  }
}
