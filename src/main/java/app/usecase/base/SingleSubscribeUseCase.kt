package app.usecase.base

import fn.o_2
import fn.p_2

/**
 * The main scheduler is taken but never stored or used here.
 */
abstract class SingleSubscribeUseCase<Result>(
    _mainScheduler: o_2,
    private val _subscribeScheduler: o_2
) {

    protected fun <Result> subscribeOnSubscribeScheduler(single: p_2<Result>): p_2<Result> =
            single.B(_subscribeScheduler)
}
