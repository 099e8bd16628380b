/*
 * Gets the category models for one component. The id-only argument goes unchanged to the
 * repository's getContentList, and the resulting Single is wrapped with applySchedulers before it
 * is returned.
 */
package app.jalvetec

import app.usecase.base.SingleUseCase
import audiovisual.model.JalveTecCategoryDomainModel
import io.reactivex.Single
import repository.ContentRepository
import schedulers.SchedulersFacade

class GetJalveTecCategoriesFromDBUseCase(_jalveTecRepository: ContentRepository, schedulersFacade: SchedulersFacade)
    : SingleUseCase<GetJalveTecCategoriesFromDBDomainBody, List<JalveTecCategoryDomainModel>>(schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

    /**
     * The constructor parameter is not a property, so this field is the only reference to the
     * repository that later calls use.
     */
    private val repository = _jalveTecRepository

    /**
     * No filtering, caching or validation happens here; the result is whatever getContentList
     * emits.
     */
    fun buildUseCaseObservable(argument: GetJalveTecCategoriesFromDBDomainBody): Single<List<JalveTecCategoryDomainModel>> {
        return applySchedulers(repository.getContentList(argument))
    }
}
