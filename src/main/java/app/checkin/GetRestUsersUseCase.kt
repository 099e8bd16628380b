/*
 * Searches users through the meeting repository for a search request and returns the matching list
 * as a Single.
 */
package app.checkin

import app.repository.MeetingRepository
import checkin.SearchRequest
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade

class GetRestUsersUseCase(private val _restDomainRepository: MeetingRepository, schedulersFacade: SchedulersFacade) :
        app.usecase.base.SingleUseCase<SearchRequest, List<UserDomainModel>>(schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

    /**
     * Only subscribeOn is applied here, so callers needing results on the main scheduler have to
     * switch threads themselves.
     */
    fun execute(argument: SearchRequest): Single<List<UserDomainModel>> =
            subscribeOnSubscribeScheduler(_restDomainRepository.getUsersByQuery(argument))
}
