/*
 * Builds a new GetAgendaSessionAttendancesUseCase on every get() call from a schedulers facade and
 * an agenda repository. Both values are pulled from the stored providers at that moment. Whether
 * those dependencies are shared between calls depends on how the providers are bound, not on this
 * factory.
 */
package ah;

import session.attendance.GetAgendaSessionAttendancesUseCase;

import schedulers.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.AgendaRepository2;

public final class GetAgendaSessionAttendancesUseCaseFactory
    implements Factory<GetAgendaSessionAttendancesUseCase> {

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<AgendaRepository2> agendaRepository2Provider;

  public GetAgendaSessionAttendancesUseCaseFactory(Provider<SchedulersFacade> provider,
      Provider<AgendaRepository2> provider2) {
    this.schedulersFacadeProvider = provider;
    this.agendaRepository2Provider = provider2;
  }

  public static GetAgendaSessionAttendancesUseCaseFactory create(Provider<SchedulersFacade> provider,
      Provider<AgendaRepository2> provider2) {
    return new GetAgendaSessionAttendancesUseCaseFactory(provider, provider2);
  }

  @Override
  public GetAgendaSessionAttendancesUseCase get() {
    // Queries the schedulers provider first, then the repository provider, matching the use case
    // constructor's parameter order.
    return new GetAgendaSessionAttendancesUseCase(schedulersFacadeProvider.get(), agendaRepository2Provider.get());
  }
}
