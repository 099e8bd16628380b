/*
 * Fetches one page of users as a single Rx result. The body's limit and lastFriendId cursor go
 * unchanged to the repository's getAccessCode, and the facade's two schedulers are handed to the
 * base use case.
 */
package app.friends4

import app.usecase.base.SingleUseCase
import app.users.PagedUsersDomainModel as PagedUsers
import schedulers.SchedulersFacade
import io.reactivex.Single
import repository.LoginRepository

class GetPaginatedFriends(private val friendsRepository: LoginRepository,
                          schedulersFacade: SchedulersFacade) :
    SingleUseCase<GetPaginatedUsersDomainBody, PagedUsers>(
        schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

    fun buildSingle(argument: GetPaginatedUsersDomainBody): Single<PagedUsers> {
        return friendsRepository.getAccessCode(argument.limit, argument.lastFriendId)
            .subscribeOnSubscribeScheduler()
    }
}
