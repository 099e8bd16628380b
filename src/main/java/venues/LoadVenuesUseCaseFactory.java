/*
 * Dagger wiring for LoadVenuesUseCase: create() makes the factory from two providers, which are
 * left unresolved until get() builds the use case.
 */
package venues;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.VenueRepository;
import schedulers.SchedulersFacade;

/**
 * Supplies a new LoadVenuesUseCase on each get(), from the venue repository and the schedulers.
 */
public final class LoadVenuesUseCaseFactory implements Factory<LoadVenuesUseCase> {
  /**
   * Resolved only inside get(), so no VenueRepository is requested while the graph is being
   * assembled.
   */
  private final Provider<VenueRepository> venueRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public LoadVenuesUseCaseFactory(Provider<VenueRepository> venueRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.venueRepositoryProvider = venueRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public LoadVenuesUseCase get() {
    // Both providers are queried per call, so no LoadVenuesUseCase is reused between calls.
    return new LoadVenuesUseCase(venueRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  /**
   * The graph's entry point for making this factory; it stores the providers without calling them.
   */
  public static LoadVenuesUseCaseFactory create(Provider<VenueRepository> venueRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new LoadVenuesUseCaseFactory(venueRepositoryProvider, schedulersFacadeProvider);
  }
}
