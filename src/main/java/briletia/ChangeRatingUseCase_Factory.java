/*
 * Supplies ChangeRatingUseCase objects to Dagger. The factory keeps a provider for the schedulers
 * facade and one for the agenda repository, and get() asks each provider for a value and passes
 * them, facade first, to the use case constructor. create() only wraps the two providers, and
 * newInstance() builds the use case from values already at hand, with no provider involved.
 */
package briletia;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository;
import schedulers.SchedulersFacade;

public final class ChangeRatingUseCase_Factory implements Factory<ChangeRatingUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<AgendaRepository> agendaBrileTiaRepositoryProvider;

  public ChangeRatingUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository> agendaBrileTiaRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this.agendaBrileTiaRepositoryProvider = agendaBrileTiaRepositoryProvider;
  }

  @Override
  public ChangeRatingUseCase get() {
    return new ChangeRatingUseCase(facadeProvider.get(), agendaBrileTiaRepositoryProvider.get());
  }

  public static ChangeRatingUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository> agendaBrileTiaRepositoryProvider) {
    return new ChangeRatingUseCase_Factory(facadeProvider, agendaBrileTiaRepositoryProvider);
  }

  public static ChangeRatingUseCase newInstance(SchedulersFacade facade, AgendaRepository agendaBrileTiaRepository) {
    return new ChangeRatingUseCase(facade, agendaBrileTiaRepository);
  }
}
