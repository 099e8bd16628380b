package app.usecase.base

import io.reactivex.Observable as i_2
import io.reactivex.Scheduler as o_2

/**
 * Base for observable use cases; subclasses route streams onto the main or subscribe scheduler
 * through these helpers.
 */
abstract class ObservableUseCase<Argument, Result>(
    main: o_2,
    subscription: o_2
) : SchedulingUseCase(main, subscription) {

    protected fun <Result> observeOnSubscribeScheduler(observable: i_2<Result>): i_2<Result> =
            observable.observeOn(_subscribeScheduler)

    protected fun <Result> observeOnMainScheduler(observable: i_2<Result>): i_2<Result> =
            observable.observeOn(_mainScheduler)

    /**
     * Z sets where subscription work runs, while P only moves downstream delivery.
     */
    protected fun <Result> subscribeOnSubscribeScheduler(observable: i_2<Result>): i_2<Result> =
            observable.subscribeOn(_subscribeScheduler)
}
