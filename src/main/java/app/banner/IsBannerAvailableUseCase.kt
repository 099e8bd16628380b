/*
 * Asks the component repository whether banners are visible for the given load body. Its Boolean
 * Single is returned as is, on the schedulers handed to the base class.
 */
package app.banner

import app.usecase.base.SingleUseCase
import banner.domain.LoadBannersDomainBody
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.ComponentRepository

class IsBannerAvailableUseCase(
    private val _bannerRepository: ComponentRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadBannersDomainBody, Boolean>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    fun execute(argument: LoadBannersDomainBody): Single<Boolean> =
        _bannerRepository.isComponentVisible(argument)
            .subscribeOnSubscribeScheduler()
}
