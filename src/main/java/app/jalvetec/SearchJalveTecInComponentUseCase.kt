/*
 * Returns the audiovisual models that the repository's getContentByCategory yields for a search
 * text plus component id, with the Single wrapped by applySchedulers. The base class gets its main
 * and subscribe schedulers from the same SchedulersFacade.
 */
package app.jalvetec

import app.usecase.base.SingleUseCase
import audiovisual.model.AudioVisualDomainModel
import io.reactivex.Single
import repository.ContentRepository
import schedulers.SchedulersFacade

class SearchJalveTecInComponentUseCase(_jalveTecRepository: ContentRepository, schedulersFacade: SchedulersFacade) : SingleUseCase<SearchJalveTecInComponentDomainBody, List<AudioVisualDomainModel>>(schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

    private val repository = _jalveTecRepository

    /**
     * This has the same shape as the in-category search, and only the argument type and the
     * repository method differ.
     */
    fun buildUseCaseObservable(argument: SearchJalveTecInComponentDomainBody): Single<List<AudioVisualDomainModel>> {
        return applySchedulers(repository.getContentByCategory(argument))
    }
}
