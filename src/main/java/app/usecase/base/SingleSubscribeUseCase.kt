/*
 * Offers one helper that makes a Single do its subscription work on the subscribe scheduler and
 * leaves the delivery thread unchanged.
 */
package app.usecase.base

import io.reactivex.Scheduler
import io.reactivex.Single

abstract class SingleSubscribeUseCase<Result>(
    main: Scheduler,
    subscription: Scheduler
) : SchedulingUseCase(main, subscription) {

    protected fun <Result> subscribeOnSubscribeScheduler(single: Single<Result>): Single<Result> =
            single.subscribeOn(_subscribeScheduler)
}
