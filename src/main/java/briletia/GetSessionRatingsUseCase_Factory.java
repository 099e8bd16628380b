/*
 * Creates GetSessionRatingsUseCase instances with a schedulers facade and an agenda repository.
 * The constructor stores both providers once, and get() reads each of them again on every call to
 * construct a fresh use case. The static create() only wraps providers into a factory, and
 * newInstance() constructs the use case directly from values the caller already holds.
 */
package briletia;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository;
import schedulers.SchedulersFacade;

public final class GetSessionRatingsUseCase_Factory implements Factory<GetSessionRatingsUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<AgendaRepository> agendaBrileTiaRepositoryProvider;

  public GetSessionRatingsUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository> agendaBrileTiaRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this.agendaBrileTiaRepositoryProvider = agendaBrileTiaRepositoryProvider;
  }

  @Override
  public GetSessionRatingsUseCase get() {
    return new GetSessionRatingsUseCase(facadeProvider.get(), agendaBrileTiaRepositoryProvider.get());
  }

  public static GetSessionRatingsUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<AgendaRepository> agendaBrileTiaRepositoryProvider) {
    return new GetSessionRatingsUseCase_Factory(facadeProvider, agendaBrileTiaRepositoryProvider);
  }

  public static GetSessionRatingsUseCase newInstance(SchedulersFacade facade, AgendaRepository agendaBrileTiaRepository) {
    return new GetSessionRatingsUseCase(facade, agendaBrileTiaRepository);
  }
}
