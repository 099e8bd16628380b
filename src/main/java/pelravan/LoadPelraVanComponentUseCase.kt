/*
 * Emits a single ComponentDomainModel from PelraVanRepository.getMeetingComponent, wrapped by
 * subscribeOnSubscribeScheduler. The result type is not optional, so this class has no empty case
 * of its own; a missing component can surface only as an error from the repository.
 */
package pelravan

import app.pelravan.body.GetPelraVanComponentForMeetingDomainBody as GetPelraVanComponentForMeetingBody
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import repository.PelraVanRepository

class LoadPelraVanComponentUseCase(
    private val _pelraVanRepository: PelraVanRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetPelraVanComponentForMeetingBody, ComponentDomainModel>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public fun buildObservable(argument: GetPelraVanComponentForMeetingBody): Single<ComponentDomainModel> {
        return subscribeOnSubscribeScheduler(_pelraVanRepository.getMeetingComponent(argument))
    }
}
