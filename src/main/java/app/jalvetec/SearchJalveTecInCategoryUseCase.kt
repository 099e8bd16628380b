/*
 * Returns the audiovisual models that the repository's getContentByFilter yields for a search text
 * plus category id, with the Single wrapped by applySchedulers. The base class gets its main and
 * subscribe schedulers from the same SchedulersFacade.
 */
package app.jalvetec

import app.usecase.base.SingleUseCase
import audiovisual.model.AudioVisualDomainModel
import io.reactivex.Single
import repository.ContentRepository
import schedulers.SchedulersFacade

class SearchJalveTecInCategoryUseCase(_jalveTecRepository: ContentRepository, schedulersFacade: SchedulersFacade) : SingleUseCase<SearchJalveTecInCategoryDomainBody, List<AudioVisualDomainModel>>(schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

    private val repository = _jalveTecRepository

    /**
     * An empty or blank query is passed through as is, because nothing here trims or checks it.
     */
    fun buildUseCaseObservable(argument: SearchJalveTecInCategoryDomainBody): Single<List<AudioVisualDomainModel>> {
        return applySchedulers(repository.getContentByFilter(argument))
    }
}
