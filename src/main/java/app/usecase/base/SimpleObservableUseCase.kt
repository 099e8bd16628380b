package app.usecase.base

import io.reactivex.Observable as i_2
import io.reactivex.Scheduler as o_2

/**
 * Same as ObservableUseCase but without the observe-on-subscribe helper.
 */
abstract class SimpleObservableUseCase<Result>(
        main: o_2,
        subscription: o_2
) : SchedulingUseCase(main, subscription) {

    protected fun <Result> observeOnMainScheduler(observable: i_2<Result>): i_2<Result> =
            observable.observeOn(_mainScheduler)

    protected fun <Result> subscribeOnSubscribeScheduler(observable: i_2<Result>): i_2<Result> =
            observable.subscribeOn(_subscribeScheduler)
}
