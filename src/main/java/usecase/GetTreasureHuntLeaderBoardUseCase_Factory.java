/*
 * Builds GetTreasureHuntLeaderBoardUseCase for Dagger's object graph from a MeetingRepository and
 * a SchedulersFacade. The graph makes the factory once through create() and then calls get() each
 * time it needs a use case, while newInstance() serves callers that already hold both objects.
 */
package usecase;

import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class GetTreasureHuntLeaderBoardUseCase_Factory implements Factory<GetTreasureHuntLeaderBoardUseCase> {
  private final Provider<MeetingRepository> _restDomainRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetTreasureHuntLeaderBoardUseCase_Factory(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._restDomainRepositoryProvider = _restDomainRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetTreasureHuntLeaderBoardUseCase get() {
    // Both providers are asked on every call, so each get() returns a new use case; whether the
    // repository and schedulers are shared depends only on how those providers are scoped.
    return new GetTreasureHuntLeaderBoardUseCase(_restDomainRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetTreasureHuntLeaderBoardUseCase_Factory create(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetTreasureHuntLeaderBoardUseCase_Factory(_restDomainRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Same construction as get(), but from ready instances with no provider involved.
   */
  public static GetTreasureHuntLeaderBoardUseCase newInstance(MeetingRepository _restDomainRepository, SchedulersFacade schedulersFacade) {
    return new GetTreasureHuntLeaderBoardUseCase(_restDomainRepository, schedulersFacade);
  }
}
