package app.usecase.base

import fn.o_2
import fn.p_2

/**
 * Single-result counterpart of ObservableUseCase: u moves delivery, B moves subscription work.
 */
abstract class SingleUseCase<Argument, Result>(
    private val _mainScheduler: o_2,
    private val _subscribeScheduler: o_2
) {

    protected fun <Result> observeOnSubscribeScheduler(single: p_2<Result>): p_2<Result> =
            single.u(_subscribeScheduler)

    protected fun <Result> observeOnMainScheduler(single: p_2<Result>): p_2<Result> =
            single.u(_mainScheduler)

    protected fun <Result> subscribeOnSubscribeScheduler(single: p_2<Result>): p_2<Result> =
            single.B(_subscribeScheduler)
}
