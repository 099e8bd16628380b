package exhibitor

import app.bravano.ExhibitorDomainModel
import app.usecase.base.ObservableUseCase
import schedulers.SchedulersFacade
import io.reactivex.Observable
import repository.BravanoRepository

/**
 * Stream use case whose argument is a bare Int handed to getBravano as its count parameter.
 */
class ExhibitorListByCountUseCase(
    private val _bravanoRepository: BravanoRepository,
    schedulersFacade: SchedulersFacade
) :
    ObservableUseCase<Int, List<ExhibitorDomainModel>>
        (
        schedulersFacade.mainScheduler(),
        schedulersFacade.subscribeScheduler()
    ) {
    fun buildUseCaseObservable(argument: Int): Observable<List<ExhibitorDomainModel>> {
        // The Int is not range-checked here, so zero or negative values reach the repository
        // unchanged.
        return subscribeOnSubscribeScheduler(_bravanoRepository.getBravano(argument))
    }
}
