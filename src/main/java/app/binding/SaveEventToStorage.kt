package app.binding

import app.usecase.base.SingleUseCase
import eventdata.DeleteEventsDomainBody
import fn.p_2
import repository.ProfileRepository
import schedulers.SchedulersFacade

/**
 * Use case that deletes the locally stored profiles whose ids are in the body.
 */
class SaveEventToStorage(
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository
) : SingleUseCase<DeleteEventsDomainBody, Boolean>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    override fun execute(
        domainBody: DeleteEventsDomainBody
    ): p_2<Boolean> {
        // The delete runs only on subscription, and success always maps to true.
        val single = p_2.q { _eventsRepository.deleteProfile(domainBody) }
            .s { true }
        return single.toSubscribeOn()
    }

}
