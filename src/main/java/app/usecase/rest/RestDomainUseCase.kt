/*
 * Runs a location search through MeetingRepository.getLocation for a friend-search body, yielding
 * a SearchResponse Single, with the facade's subscribe and observe schedulers handed to
 * SingleUseCase.
 */
package app.usecase.rest

import app.friends4.SearchFriendsDomainBody as SearchFriendsBody
import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import eventdata.SearchResponse
import io.reactivex.Single
import schedulers.SchedulersFacade

open class RestDomainUseCase constructor(
    schedulersFacade: SchedulersFacade,
    private val restDomainRepository: MeetingRepository
) : SingleUseCase<SearchFriendsBody, SearchResponse>(
    subscription = schedulersFacade.subscribeScheduler(),
    main = schedulersFacade.observeScheduler()) {

        fun fetchRest(argument: SearchFriendsBody): Single<SearchResponse> {
            return subscribeOnSubscribeScheduler(restDomainRepository.getLocation(argument))

        }

    /**
     * Builds the same getLocation Single as fetchRest for the given body.
     */
    fun fetchRestWithFlag(
        argument: SearchFriendsBody,
        showSpinner: Boolean
    ): Single<SearchResponse> {
        return subscribeOnSubscribeScheduler(restDomainRepository.getLocation(argument))
    }
}
