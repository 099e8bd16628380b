package app.jalvetec

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.ContentRepository
import schedulers.SchedulersFacade

/**
 * Answers whether content for the given event and component is already stored, reusing
 * GetJalveTecDomainBody as its argument.
 */
class CheckJalveTecLoadedUseCase(_jalveTecRepository: ContentRepository, schedulersFacade: SchedulersFacade) : SingleUseCase<GetJalveTecDomainBody, Boolean>(schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

    private val repository = _jalveTecRepository

    /**
     * The Boolean comes straight from repository.isContentSaved with only schedulers applied.
     */
    fun buildUseCaseObservable(argument: GetJalveTecDomainBody): Single<Boolean> {
        return applySchedulers(repository.isContentSaved(argument))
    }
}
