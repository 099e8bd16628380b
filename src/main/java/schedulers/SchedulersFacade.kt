package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * One place that hands out the RxJava schedulers the use cases and view models run on:
 * work is subscribed on the io pool and results are observed on the Android main thread.
 * Open so that a tracking variant can extend it.
 */
open class SchedulersFacade {

    /** Where results are delivered: the Android main thread. */
    @get:JvmName("mainSchedulerValue")
    val mainScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    /** Where subscription work (network, database) runs: the io pool. */
    @get:JvmName("subscribeSchedulerValue")
    val subscribeScheduler: Scheduler
        get() = Schedulers.io()

    /** Where observers are called back: the main thread, like [mainScheduler]. */
    @get:JvmName("observeSchedulerValue")
    val observeScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    fun mainScheduler(): Scheduler = mainScheduler

    fun subscribeScheduler(): Scheduler = subscribeScheduler

    fun observeScheduler(): Scheduler = observeScheduler

    fun getMainScheduler(): Scheduler = mainScheduler

    fun getSubscribeScheduler(): Scheduler = subscribeScheduler

    fun getObserveScheduler(): Scheduler = observeScheduler

    /** Short form of [mainScheduler]. */
    fun main(): Scheduler = mainScheduler

    /** Short form of [subscribeScheduler]. */
    fun io(): Scheduler = subscribeScheduler

    /** For CPU-bound work such as validating input or laying out map items. */
    open fun computation(): Scheduler = Schedulers.computation()

    /** A background scheduler for short work that does not touch views (it posts its results). */
    fun scheduler(): Scheduler = computation()
}
