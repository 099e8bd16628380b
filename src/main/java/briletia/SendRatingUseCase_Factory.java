/*
 * Provides SendRatingUseCase to Dagger from two providers, one for the schedulers facade and one
 * for the agenda repository.
 */
package briletia;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository;
import schedulers.SchedulersFacade;

public final class SendRatingUseCase_Factory implements Factory<SendRatingUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<AgendaRepository> agendaBrileTiaRepositoryProvider;

  public SendRatingUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository> agendaBrileTiaRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this.agendaBrileTiaRepositoryProvider = agendaBrileTiaRepositoryProvider;
  }

  /**
   * Each call draws from both providers and returns a newly constructed use case, with the
   * arguments in the constructor's order: facade, then repository.
   */
  @Override
  public SendRatingUseCase get() {
    return new SendRatingUseCase(facadeProvider.get(), agendaBrileTiaRepositoryProvider.get());
  }

  public static SendRatingUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository> agendaBrileTiaRepositoryProvider) {
    return new SendRatingUseCase_Factory(facadeProvider, agendaBrileTiaRepositoryProvider);
  }

  /**
   * Used where the dependencies are already built; the providers are bypassed.
   */
  public static SendRatingUseCase newInstance(SchedulersFacade facade, AgendaRepository agendaBrileTiaRepository) {
    return new SendRatingUseCase(facade, agendaBrileTiaRepository);
  }
}
