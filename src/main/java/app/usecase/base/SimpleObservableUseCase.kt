package app.usecase.base

import fn.i_2
import fn.o_2

/**
 * Same as ObservableUseCase but without the observe-on-subscribe helper.
 */
abstract class SimpleObservableUseCase<Result>(
        private val _mainScheduler: o_2,
        private val _subscribeScheduler: o_2
) {

    protected fun <Result> observeOnMainScheduler(observable: i_2<Result>): i_2<Result> =
            observable.P(_mainScheduler)

    protected fun <Result> subscribeOnSubscribeScheduler(observable: i_2<Result>): i_2<Result> =
            observable.Z(_subscribeScheduler)
}
