/*
 * Fetches one component for an event as a one-shot Single. The result is wrapped in the project's
 * Optional type, so callers must handle the empty case.
 */
package app.banner

import app.optional.Optional
import app.usecase.base.SingleUseCase
import banner.domain.GetBannerComponentDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.ComponentRepository

class GetBannerUseCase(
    private val _bannerRepository: ComponentRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetBannerComponentDomainBody, Optional<ComponentDomainModel>>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    /**
     * Only argument.eventId reaches the repository, so no other field of the body affects the
     * lookup.
     */
    fun execute(argument: GetBannerComponentDomainBody): Single<Optional<ComponentDomainModel>> =
        _bannerRepository.getComponent(argument.eventId)
            .subscribeOnSubscribeScheduler()

}
