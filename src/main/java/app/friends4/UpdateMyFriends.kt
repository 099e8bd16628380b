/*
 * Refreshes the friend list and records when it did so. On subscription it reads the last stored
 * timestamp from LatestSource and wraps it in an UpdateMyFriendsDomainBody. That body goes to the
 * repository's getLoginToken, and the new timestamp is saved back only when that Single succeeds.
 * The private helpers take the use case itself as a parameter instead of using this implicitly.
 */
package app.friends4

import app.users.PagedUsersDomainModel as PagedUsers
import app.validation.core.LatestSource
import io.reactivex.Single
import org.joda.time.DateTime
import repository.LoginRepository
import app.usecase.base.SingleSubscribeUseCase
import schedulers.SchedulersFacade

class UpdateMyFriends(private val friendsRepository: LoginRepository,
                      private val myFriendsSharedPreferencesRepository: LatestSource,
                      schedulersFacade: SchedulersFacade) :
        SingleSubscribeUseCase<PagedUsers>(
                schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler) {

    fun buildSingle(): Single<PagedUsers> {
        // Taken before the request so the stored timestamp does not skip changes made while it runs
        val updateTimestamp = DateTime().millis
        // fromCallable defers reading the stored timestamp until subscription, while
        // updateTimestamp above is fixed when buildSingle is called.
        return Single.fromCallable { createUpdateBody(this) }
                .flatMap { domainBody -> updateFriends(this, domainBody) }
                .doOnSuccess { pagedUsers -> storeUpdateTimestamp(this, updateTimestamp, pagedUsers) }
                .subscribeOnSubscribeScheduler()
    }

    private fun createUpdateBody(friends: UpdateMyFriends) : UpdateMyFriendsDomainBody {
        val timestamp = friends.myFriendsSharedPreferencesRepository.getLatest()

        return UpdateMyFriendsDomainBody(timestamp)
    }

    private fun updateFriends(friends: UpdateMyFriends, domainBody: UpdateMyFriendsDomainBody): Single<PagedUsers> {
        return friends.friendsRepository.getLoginToken(domainBody)
    }

    private fun storeUpdateTimestamp(friends: UpdateMyFriends, updateTimestamp: Long, pagedUsers: PagedUsers) {
        friends.myFriendsSharedPreferencesRepository.saveMyFriendsUpdateTimestamp(updateTimestamp)
    }
}
