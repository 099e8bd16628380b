package app.usecase.base

import io.reactivex.Scheduler as o_2
import io.reactivex.Single as p_2

/**
 * Single-result counterpart of ObservableUseCase: u moves delivery, B moves subscription work.
 */
abstract class SingleUseCase<Argument, Result>(
    main: o_2,
    subscription: o_2
) : SchedulingUseCase(main, subscription) {

    protected fun <Result> observeOnSubscribeScheduler(single: p_2<Result>): p_2<Result> =
            single.observeOn(_subscribeScheduler)

    protected fun <Result> observeOnMainScheduler(single: p_2<Result>): p_2<Result> =
            single.observeOn(_mainScheduler)

    protected fun <Result> subscribeOnSubscribeScheduler(single: p_2<Result>): p_2<Result> =
            single.subscribeOn(_subscribeScheduler)
}
