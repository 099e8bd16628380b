/*
 * Fetches an event's banner list once. The whole GetBannersFromEventDomainBody goes to
 * getComponentItems, and that Single is returned unchanged.
 */
package app.banner

import banner.BannerDomainModel
import banner.domain.GetBannersFromEventDomainBody
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.ComponentRepository

class GetBannersUseCase(
    private val _bannerRepository: ComponentRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetBannersFromEventDomainBody, List<BannerDomainModel>>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    /**
     * ShouldDisplayBannerUseCase reads banners through this same getComponentItems call, so a
     * change there affects both use cases.
     */
    fun execute(argument: GetBannersFromEventDomainBody): Single<List<BannerDomainModel>> =
        _bannerRepository.getComponentItems(argument)
            .subscribeOnSubscribeScheduler()
}
