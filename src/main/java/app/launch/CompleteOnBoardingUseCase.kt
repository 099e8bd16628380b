package app.launch

import app.usecase.base.SingleSubscribeUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.EventSettings

/**
 * Marks the first launch done lazily inside fromCallable, so the write happens on subscription,
 * not on execute.
 */
class CompleteOnBoardingUseCase(
    schedulers: SchedulersFacade,
    private val _storageRepository: EventSettings
) : SingleSubscribeUseCase<Boolean>(
    main = schedulers.mainScheduler,
    subscription = schedulers.subscribeScheduler
) {

    fun execute(): Single<Boolean> =
        Single.fromCallable { completeOnBoarding() }
            .subscribeOnSubscribeScheduler()

    private fun completeOnBoarding(): Boolean = _storageRepository.markFirstLaunchDone() && !_storageRepository.isFirstLaunchPending()

}
