/*
 * Streams banner lists for a component. Each list that the repository's getComponentList emits is
 * passed on unchanged, so the subscriber sees every update the repository pushes.
 */
package app.banner

import banner.BannerDomainModel
import banner.domain.ObserveBannersFromComponentDomainBody
import app.usecase.base.ObservableUseCase
import io.reactivex.Observable
import schedulers.SchedulersFacade
import repository.ComponentRepository

/**
 * The facade's main and subscribe schedulers are handed to the base class as main and
 * subscription.
 */
class GetBannerStreamUseCase(
    private val _bannerRepository: ComponentRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveBannersFromComponentDomainBody, List<BannerDomainModel>>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    fun execute(argument: ObserveBannersFromComponentDomainBody): Observable<List<BannerDomainModel>> =
        _bannerRepository.getComponentList(argument)
            .subscribeOnSubscribeScheduler()
}
