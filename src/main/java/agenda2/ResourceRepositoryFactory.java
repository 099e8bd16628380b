/*
 * Dagger factory that builds a fresh BuyAgendaSessionTicketUseCase on each get() from the
 * AgendaRepository2 and SchedulersFacade providers it was given.
 */
package agenda2;

import javax.inject.Provider;

import dagger.internal.Factory;
import schedulers.SchedulersFacade;
import repository.AgendaRepository2;

public final class ResourceRepositoryFactory implements Factory<BuyAgendaSessionTicketUseCase> {
  private final Provider<AgendaRepository2> sourceProvider;

  private final Provider<SchedulersFacade> settingsProvider;

  public ResourceRepositoryFactory(Provider<AgendaRepository2> sourceProvider,
      Provider<SchedulersFacade> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BuyAgendaSessionTicketUseCase get() {
    // Both providers are queried on every call, so whether instances are shared is decided by the
    // providers' own scoping; arguments follow the use case constructor's order.
    return new BuyAgendaSessionTicketUseCase(sourceProvider.get(), settingsProvider.get());
  }

  public static ResourceRepositoryFactory create(
      Provider<AgendaRepository2> sourceProvider, Provider<SchedulersFacade> settingsProvider) {
    return new ResourceRepositoryFactory(sourceProvider, settingsProvider);
  }
}
