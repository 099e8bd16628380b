/*
 * Like ObservableUseCase, but with no argument type parameter and no helper for observing on the
 * subscribe scheduler. It can only move emissions to the main scheduler or subscribe on the
 * subscribe scheduler.
 */
package app.usecase.base

import io.reactivex.Observable
import io.reactivex.Scheduler

abstract class SimpleObservableUseCase<Result>(
        main: Scheduler,
        subscription: Scheduler
) : SchedulingUseCase(main, subscription) {

    protected fun <Result> observeOnMainScheduler(observable: Observable<Result>): Observable<Result> =
            observable.observeOn(_mainScheduler)

    protected fun <Result> subscribeOnSubscribeScheduler(observable: Observable<Result>): Observable<Result> =
            observable.subscribeOn(_subscribeScheduler)
}
