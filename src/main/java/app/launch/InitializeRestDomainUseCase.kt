/*
 * Starts the meeting repository's initialization and tracks whether a run is in progress. A call
 * made while a subscribed run is unfinished gets Single.never() instead of a second run. The flag
 * is cleared on success, error and dispose, so each way a run ends re-enables execute.
 */
package app.launch

import app.repository.MeetingRepository
import app.usecase.base.SingleSubscribeUseCase
import eventdata.EventListDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade
import io.reactivex.disposables.Disposable

class InitializeRestDomainUseCase(
    schedulers: SchedulersFacade,
    private val _restDomainRepository: MeetingRepository
) : SingleSubscribeUseCase<List<EventListDomainModel>>(
    main = schedulers.mainScheduler,
    subscription = schedulers.subscribeScheduler
) {

    /**
     * Plain field, not synchronized; set on subscribe and cleared on success, error or dispose.
     */
    private var isInitializing = false

    fun execute(): Single<List<EventListDomainModel>> {
        // The check happens when execute is called, but the flag is only set on subscription. So
        // two Singles built before either is subscribed will both start a run.
        if (isInitializing) return Single.never()

        return _restDomainRepository.initialize()
            .doOnSubscribe { startInitializing(it) }
            .doOnSuccess { finishInitializing(it) }
            .doOnError { failInitializing(it) }
            .doOnDispose { isInitializing = false }
            .subscribeOnSubscribeScheduler()
    }

    private fun startInitializing(disposable: Disposable) {
        isInitializing = true
    }

    private fun finishInitializing(events: List<EventListDomainModel>) {
        isInitializing = false
    }

    private fun failInitializing(throwable: Throwable) {
        isInitializing = false
    }

}
