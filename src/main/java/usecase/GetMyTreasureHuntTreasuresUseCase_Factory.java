/*
 * Dagger factory for GetMyTreasureHuntTreasuresUseCase. That use case hands the facade's main and
 * subscribe schedulers to its SingleUseCase base and loads the user's found treasures through the
 * MeetingRepository. The factory keeps one provider for each input. get() resolves them and builds
 * a new use case every time, while newInstance takes ready values.
 */
package usecase;

import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class GetMyTreasureHuntTreasuresUseCase_Factory implements Factory<GetMyTreasureHuntTreasuresUseCase> {
  private final Provider<MeetingRepository> _restDomainRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetMyTreasureHuntTreasuresUseCase_Factory(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._restDomainRepositoryProvider = _restDomainRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetMyTreasureHuntTreasuresUseCase get() {
    // The repository comes first and the facade second, unlike DomainBodyBooleanUseCase_Factory,
    // which takes them the other way round.
    return new GetMyTreasureHuntTreasuresUseCase(_restDomainRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetMyTreasureHuntTreasuresUseCase_Factory create(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetMyTreasureHuntTreasuresUseCase_Factory(_restDomainRepositoryProvider, schedulersFacadeProvider);
  }

  public static GetMyTreasureHuntTreasuresUseCase newInstance(MeetingRepository _restDomainRepository, SchedulersFacade schedulersFacade) {
    return new GetMyTreasureHuntTreasuresUseCase(_restDomainRepository, schedulersFacade);
  }
}
