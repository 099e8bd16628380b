package app.usecase.rest

import app.friends4.SearchFriendsBody
import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import eventdata.SearchResponse
import reactive.Single
import scheduler.SchedulersFacade

/**
 * Looks up getLocation for a friends search body, subscribing on the subscribe scheduler and
 * observing on the observe scheduler.
 */
class RestDomainUseCase constructor(
    schedulersFacade: SchedulersFacade,
    private val restDomainRepository: MeetingRepository
) : SingleUseCase<SearchFriendsBody, SearchResponse>(
    subscribeScheduler = schedulersFacade.subscribeScheduler(),
    observeScheduler = schedulersFacade.observeScheduler()) {

        override fun fetchRest(argument: SearchFriendsBody): Single<SearchResponse> {
            return subscribeOnSubscribeScheduler(restDomainRepository.getLocation(argument))

        }

    override fun fetchRestWithFlag(
        argument: SearchFriendsBody,
        showSpinner: Boolean
    ): Single<SearchResponse> {
        // Builds the same request as fetchRest.
        return subscribeOnSubscribeScheduler(restDomainRepository.getLocation(argument))
    }
}
