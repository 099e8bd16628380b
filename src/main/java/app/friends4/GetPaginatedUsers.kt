/*
 * Fetches one page of people-you-may-know users as a single Rx result. The body's limit and
 * lastFriendId cursor go unchanged to the meeting repository, and the result is a plain list with
 * no paging metadata.
 */
package app.friends4

import app.usecase.base.SingleUseCase
import app.repository.MeetingRepository
import schedulers.SchedulersFacade
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single

class GetPaginatedUsers(schedulersFacade: SchedulersFacade,
                        private val restDomainRepository: MeetingRepository) :
  SingleUseCase<GetPaginatedUsersDomainBody, List<UserDomainModel>>(schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

  fun buildSingle(argument: GetPaginatedUsersDomainBody): Single<List<UserDomainModel>> {
    return restDomainRepository.getPeopleYouMayKnow(argument.limit, argument.lastFriendId)
      .subscribeOnSubscribeScheduler()
  }
}
