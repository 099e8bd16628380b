package app.usecase.base

import fn.i_2
import fn.o_2

/**
 * Base for observable use cases; subclasses route streams onto the main or subscribe scheduler
 * through these helpers.
 */
abstract class ObservableUseCase<Argument, Result>(
    private val _mainScheduler: o_2,
    private val _subscribeScheduler: o_2
) {

    protected fun <Result> observeOnSubscribeScheduler(observable: i_2<Result>): i_2<Result> =
            observable.P(_subscribeScheduler)

    protected fun <Result> observeOnMainScheduler(observable: i_2<Result>): i_2<Result> =
            observable.P(_mainScheduler)

    /**
     * Z sets where subscription work runs, while P only moves downstream delivery.
     */
    protected fun <Result> subscribeOnSubscribeScheduler(observable: i_2<Result>): i_2<Result> =
            observable.Z(_subscribeScheduler)
}
