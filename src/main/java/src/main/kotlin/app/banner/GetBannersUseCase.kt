package app.banner

import banner.BannerDomainModel
import banner.domain.GetBannersFromEventDomainBody
import app.usecase.base.SingleUseCase
import rx.Single
import schedulers.SchedulersFacade
import repository.ComponentRepository

/**
 * Wraps the repository fetch of a component's items as a Single on the subscribe scheduler.
 */
class GetBannersUseCase(
    private val _bannerRepository: ComponentRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetBannersFromEventDomainBody, List<BannerDomainModel>>(
    useCaseMainScheduler = schedulersFacade.mainScheduler,
    useCaseSubscribeScheduler = schedulersFacade.subscribeScheduler
) {

    /**
     * The whole argument is passed through unchanged; an empty list is a normal result.
     */
    fun execute(argument: GetBannersFromEventDomainBody): Single<List<BannerDomainModel>> =
        _bannerRepository.getComponentItems(argument)
            .subscribeOnSubscribeScheduler()
}
