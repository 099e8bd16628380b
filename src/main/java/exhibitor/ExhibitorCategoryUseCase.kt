/*
 * Streams ExhibitorDomainModel values for an ObserveExhibitorBody from
 * BravanoRepository.getExhibitor. Each emission is a single exhibitor, not a list.
 */
package exhibitor

import app.bravano.ExhibitorDomainModel
import app.exhibitor.domain.ObserveExhibitorDomainBody as ObserveExhibitorBody
import app.usecase.base.ObservableUseCase
import schedulers.SchedulersFacade
import io.reactivex.Observable
import repository.BravanoRepository

class ExhibitorCategoryUseCase (
    private val _bravanoRepository: BravanoRepository,
    schedulersFacade: SchedulersFacade
) : 
    ObservableUseCase<ObserveExhibitorBody, ExhibitorDomainModel>
    (
        schedulersFacade.mainScheduler(),
        schedulersFacade.subscribeScheduler()
)
{
    fun buildUseCaseObservable(argument: ObserveExhibitorBody): Observable<ExhibitorDomainModel> {
        // This class uses the single applySchedulers helper rather than the two separate scheduler
        // wrappers used elsewhere.
        return applySchedulers(_bravanoRepository.getExhibitor(argument))
    }
}
