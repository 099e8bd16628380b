package app.usecase.base

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Scheduler plumbing shared by the use-case bases. Work is subscribed on the subscribe scheduler,
 * results are delivered on the main scheduler. Besides the call form of the bases
 * (`subscribeOnSubscribeScheduler(single)`), subclasses may chain: `single.subscribeOnSubscribeScheduler()`,
 * `single.toSubscribeOn()` (the same), `observeOnMainScheduler()`, and `applySchedulers(x)`, which does both.
 */
abstract class SchedulingUseCase(
    protected val _mainScheduler: Scheduler,
    protected val _subscribeScheduler: Scheduler
) {

    @JvmName("chainSubscribeOnSubscribeScheduler")
    protected fun <T> Single<T>.subscribeOnSubscribeScheduler(): Single<T> = subscribeOn(_subscribeScheduler)

    @JvmName("chainSubscribeOnSubscribeScheduler")
    protected fun <T> Observable<T>.subscribeOnSubscribeScheduler(): Observable<T> = subscribeOn(_subscribeScheduler)

    protected fun <T> Single<T>.toSubscribeOn(): Single<T> = subscribeOn(_subscribeScheduler)

    protected fun <T> Observable<T>.toSubscribeOn(): Observable<T> = subscribeOn(_subscribeScheduler)

    @JvmName("chainObserveOnMainScheduler")
    protected fun <T> Single<T>.observeOnMainScheduler(): Single<T> = observeOn(_mainScheduler)

    @JvmName("chainObserveOnMainScheduler")
    protected fun <T> Observable<T>.observeOnMainScheduler(): Observable<T> = observeOn(_mainScheduler)

    @JvmName("chainObserveOnSubscribeScheduler")
    protected fun <T> Single<T>.observeOnSubscribeScheduler(): Single<T> = observeOn(_subscribeScheduler)

    @JvmName("chainObserveOnSubscribeScheduler")
    protected fun <T> Observable<T>.observeOnSubscribeScheduler(): Observable<T> = observeOn(_subscribeScheduler)

    /** Subscribes on the subscribe scheduler and delivers on the main scheduler. */
    protected fun <T> applySchedulers(single: Single<T>): Single<T> =
        single.subscribeOn(_subscribeScheduler).observeOn(_mainScheduler)

    /** Subscribes on the subscribe scheduler and delivers on the main scheduler. */
    protected fun <T> applySchedulers(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(_subscribeScheduler).observeOn(_mainScheduler)
}
