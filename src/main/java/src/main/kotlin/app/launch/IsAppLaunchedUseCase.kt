package app.launch

import app.usecase.base.SingleSubscribeUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.EventSettings

/**
 * Reads the stored app-launched flag lazily inside fromCallable, so the read happens on
 * subscription, not on execute.
 */
class IsAppLaunchedUseCase(
    schedulers: SchedulersFacade,
    private val _storageRepository: EventSettings
) : SingleSubscribeUseCase<Boolean>(
    main = schedulers.mainScheduler,
    subscription = schedulers.subscribeScheduler
) {

    fun execute(): Single<Boolean> =
        Single.fromCallable { queryAppLaunched() }
            .subscribeOnSubscribeScheduler()

    private fun queryAppLaunched(): Boolean = _storageRepository.markFirstLaunchDone() && !_storageRepository.isFirstLaunchPending()

}
