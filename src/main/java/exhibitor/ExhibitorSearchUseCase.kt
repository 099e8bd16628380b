package exhibitor

import app.exhibitor.domain.SearchBravanoDomainBody as SearchBravanoBody
import app.bravano.ExhibitorDomainModel
import app.usecase.base.SingleUseCase
import schedulers.SchedulersFacade
import io.reactivex.Single
import repository.BravanoRepository

/**
 * Single use case that returns bravano matching a SearchBravanoBody as one list.
 */
class ExhibitorSearchUseCase(
    private val _bravanoRepository: BravanoRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SearchBravanoBody, List<ExhibitorDomainModel>>(
    schedulersFacade.mainScheduler(),
    schedulersFacade.subscribeScheduler()
) {
    fun buildUseCaseSingle(domainBody: SearchBravanoBody): Single<List<ExhibitorDomainModel>> {
        // Forwards to getBravanoByQuery; an empty result is passed on as an empty list, not as
        // an error.
        return subscribeOnSubscribeScheduler(_bravanoRepository.getBravanoByQuery(domainBody))
    }
}
