/*
 * Mirrors ObservableUseCase for Single. Subclasses can change where the result is delivered with
 * observeOn, to either the subscribe or the main scheduler, and where the source runs with
 * subscribeOn.
 */
package app.usecase.base

import io.reactivex.Scheduler
import io.reactivex.Single

abstract class SingleUseCase<Argument, Result>(
    main: Scheduler,
    subscription: Scheduler
) : SchedulingUseCase(main, subscription) {

    protected fun <Result> observeOnSubscribeScheduler(single: Single<Result>): Single<Result> =
            single.observeOn(_subscribeScheduler)

    /**
     * Apply this after subscribeOnSubscribeScheduler when the result must arrive on the main
     * scheduler.
     */
    protected fun <Result> observeOnMainScheduler(single: Single<Result>): Single<Result> =
            single.observeOn(_mainScheduler)

    protected fun <Result> subscribeOnSubscribeScheduler(single: Single<Result>): Single<Result> =
            single.subscribeOn(_subscribeScheduler)
}
