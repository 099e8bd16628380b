/*
 * Builds GetRatingByIdUseCase for Dagger from a schedulers facade and an agenda repository.
 */
package briletia;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository;
import schedulers.SchedulersFacade;

public final class GetRatingByIdUseCase_Factory implements Factory<GetRatingByIdUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<AgendaRepository> agendaBrileTiaRepositoryProvider;

  public GetRatingByIdUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository> agendaBrileTiaRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this.agendaBrileTiaRepositoryProvider = agendaBrileTiaRepositoryProvider;
  }

  @Override
  public GetRatingByIdUseCase get() {
    // Each call builds a new use case and pulls the facade and repository from their providers at
    // that moment, so the providers passed in, not this class, decide whether two use cases share
    // a repository.
    return new GetRatingByIdUseCase(facadeProvider.get(), agendaBrileTiaRepositoryProvider.get());
  }

  public static GetRatingByIdUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository> agendaBrileTiaRepositoryProvider) {
    return new GetRatingByIdUseCase_Factory(facadeProvider, agendaBrileTiaRepositoryProvider);
  }

  /**
   * Builds the use case from values at hand and skips the providers.
   */
  public static GetRatingByIdUseCase newInstance(SchedulersFacade facade, AgendaRepository agendaBrileTiaRepository) {
    return new GetRatingByIdUseCase(facade, agendaBrileTiaRepository);
  }
}
