/*
 * Gives subclasses helpers that attach the two schedulers from SchedulingUseCase to an Observable.
 * observeOn moves downstream emissions to a scheduler, while subscribeOn picks where subscription,
 * and so the upstream work, runs.
 */
package app.usecase.base

import io.reactivex.Observable
import io.reactivex.Scheduler

abstract class ObservableUseCase<Argument, Result>(
    main: Scheduler,
    subscription: Scheduler
) : SchedulingUseCase(main, subscription) {

    protected fun <Result> observeOnSubscribeScheduler(observable: Observable<Result>): Observable<Result> =
            observable.observeOn(_subscribeScheduler)

    protected fun <Result> observeOnMainScheduler(observable: Observable<Result>): Observable<Result> =
            observable.observeOn(_mainScheduler)

    /**
     * subscribeOn affects the upstream source wherever it sits in the chain, unlike the observeOn
     * helpers above, which only affect later operators.
     */
    protected fun <Result> subscribeOnSubscribeScheduler(observable: Observable<Result>): Observable<Result> =
            observable.subscribeOn(_subscribeScheduler)
}
