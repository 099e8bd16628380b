/*
 * Creates GetSessionAttendancesUseCase objects for Dagger by pairing a schedulers facade with an
 * agenda repository. Each is taken from its provider when get() runs. The providers are captured
 * once, through the constructor or create, and are never replaced, so every call draws from the
 * same two sources.
 */
package ah;

import session.attendance.GetSessionAttendancesUseCase;

import schedulers.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.AgendaRepository2;

public final class GetSessionAttendancesUseCaseFactory
    implements Factory<GetSessionAttendancesUseCase> {

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<AgendaRepository2> agendaRepository2Provider;

  public GetSessionAttendancesUseCaseFactory(Provider<SchedulersFacade> provider,
      Provider<AgendaRepository2> provider2) {
    this.schedulersFacadeProvider = provider;
    this.agendaRepository2Provider = provider2;
  }

  /**
   * Delegates to the constructor unchanged; the two construction routes behave the same.
   */
  public static GetSessionAttendancesUseCaseFactory create(Provider<SchedulersFacade> provider,
      Provider<AgendaRepository2> provider2) {
    return new GetSessionAttendancesUseCaseFactory(provider, provider2);
  }

  @Override
  public GetSessionAttendancesUseCase get() {
    return new GetSessionAttendancesUseCase(schedulersFacadeProvider.get(), agendaRepository2Provider.get());
  }
}
