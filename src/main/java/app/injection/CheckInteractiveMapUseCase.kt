/*
 * Asks the component files repository whether the file for a load body is already saved, and
 * returns that answer as a Single.
 */
package app.injection

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import interactivemap.domain.LoadInteractiveMapsDomainBody
import repository.ComponentFilesRepository
import schedulers.SchedulersFacade

class CheckInteractiveMapUseCase(
    private val _interactiveMapsRepository: ComponentFilesRepository,
    schedulersFacade: SchedulersFacade,
) : SingleUseCase<LoadInteractiveMapsDomainBody, Boolean>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    /**
     * This wraps the call only with subscribeOnSubscribeScheduler, while the component lookup uses
     * applySchedulers.
     */
    fun checkInteractiveMap(domainBody: LoadInteractiveMapsDomainBody): Single<Boolean> =
        subscribeOnSubscribeScheduler(this._interactiveMapsRepository.isFileSaved(domainBody))
}
