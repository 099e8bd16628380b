package app.usecase.base

import io.reactivex.Scheduler as o_2
import io.reactivex.Single as p_2

/**
 * The main scheduler is taken but never stored or used here.
 */
abstract class SingleSubscribeUseCase<Result>(
    main: o_2,
    subscription: o_2
) : SchedulingUseCase(main, subscription) {

    protected fun <Result> subscribeOnSubscribeScheduler(single: p_2<Result>): p_2<Result> =
            single.subscribeOn(_subscribeScheduler)
}
