/*
 * Wires BravanoRepository into a SingleUseCase. The facade's main scheduler and subscribe
 * scheduler are handed to the base constructor in that order.
 */
package exhibitor

import app.exhibitor.domain.LoadBravanoDomainBody as LoadBravanoBody
import app.usecase.base.SingleUseCase
import schedulers.SchedulersFacade
import io.reactivex.Single
import repository.BravanoRepository

/**
 * Single use case that answers with a Boolean from isExhibitorFavorite for the given
 * LoadBravanoBody.
 */
class ExhibitorFavoriteUseCase (
    private val _bravanoRepository: BravanoRepository,
    schedulersFacade: SchedulersFacade
) : 
    SingleUseCase<LoadBravanoBody, Boolean>
    (
        schedulersFacade.mainScheduler(),
        schedulersFacade.subscribeScheduler()
)
{
    fun buildUseCaseSingle(argument: LoadBravanoBody): Single<Boolean> {
        // The repository's Boolean Single gets only the subscribe-scheduler wrapper; no
        // observeOnMainScheduler call is made.
        return subscribeOnSubscribeScheduler(_bravanoRepository.isExhibitorFavorite(argument))
    }
}
