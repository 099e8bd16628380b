/*
 * Reports whether the first launch is still pending. fromCallable defers the storage read until
 * subscription, so each subscriber gets the value current at that moment rather than at execute
 * time.
 */
package app.launch

import app.usecase.base.SingleSubscribeUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.EventSettings

class IsFirstAppLaunchUseCase(
    schedulers: SchedulersFacade,
    private val _storageRepository: EventSettings
) : SingleSubscribeUseCase<Boolean>(
    main = schedulers.mainScheduler,
    subscription = schedulers.subscribeScheduler
) {

    fun execute(): Single<Boolean> =
        Single.fromCallable { queryFirstAppLaunch() }
            .subscribeOnSubscribeScheduler()

    private fun queryFirstAppLaunch(): Boolean = _storageRepository.isFirstLaunchPending()
}
