package usecase

import app.repository.MeetingRepository
import app.treasurehunt.GetMyTreasureHuntTreasuresDomainBody
import app.usecase.base.SingleUseCase
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade

/**
 * Loads the treasures the signed-in user has found in the hunt for one treasure-hunt component:
 * the request runs on the subscribe scheduler and the result is delivered on the main scheduler,
 * where the view model writes its LiveData.
 */
class GetMyTreasureHuntTreasuresUseCase(
    private val _restDomainRepository: MeetingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetMyTreasureHuntTreasuresDomainBody, List<TreasureHuntTreasureDomainModel>>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    fun execute(body: GetMyTreasureHuntTreasuresDomainBody): Single<List<TreasureHuntTreasureDomainModel>> =
        observeOnMainScheduler(subscribeOnSubscribeScheduler(_restDomainRepository.getMyTreasureHuntTreasures(body)))
}
