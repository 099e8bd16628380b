/*
 * Gets the audiovisual models for one category. The category-id argument goes unchanged to the
 * repository's getContentItems, and the returned Single is wrapped with applySchedulers.
 */
package app.jalvetec

import app.usecase.base.SingleUseCase
import audiovisual.model.AudioVisualDomainModel
import io.reactivex.Single
import repository.ContentRepository
import schedulers.SchedulersFacade

class GetJalveTecFromDBUseCase(_jalveTecRepository: ContentRepository, schedulersFacade: SchedulersFacade)
    : SingleUseCase<GetJalveTecFromDBDomainBody, List<AudioVisualDomainModel>>(schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

    private val repository = _jalveTecRepository

    /**
     * Both schedulers given to the base class come from the injected SchedulersFacade, and
     * applySchedulers is inherited from SingleUseCase.
     */
    fun buildUseCaseObservable(argument: GetJalveTecFromDBDomainBody): Single<List<AudioVisualDomainModel>> {
        return applySchedulers(repository.getContentItems(argument))
    }
}
