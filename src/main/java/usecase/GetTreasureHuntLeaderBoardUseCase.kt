package usecase

import app.repository.MeetingRepository
import app.treasurehunt.GetTreasureHuntLeaderBoardDomainBody
import app.usecase.base.SingleUseCase
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade

/**
 * Loads the hunt's leader board entries for one treasure-hunt component: the request runs on the
 * subscribe scheduler and the result is delivered on the main scheduler, where the view model
 * writes its LiveData.
 */
class GetTreasureHuntLeaderBoardUseCase(
    private val _restDomainRepository: MeetingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetTreasureHuntLeaderBoardDomainBody, List<TreasureHuntLeaderBoardEntryDomainModel>>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    fun execute(body: GetTreasureHuntLeaderBoardDomainBody): Single<List<TreasureHuntLeaderBoardEntryDomainModel>> =
        observeOnMainScheduler(subscribeOnSubscribeScheduler(_restDomainRepository.getTreasureHuntLeaderboard(body)))
}
