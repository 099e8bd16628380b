package repository

import app.notifications.usecase.GetNotificationsBody
import app.notifications.usecase.PagedNotifications
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Poll state checks and results.
 */
interface PollRepository {
    fun isPollOpen(): Single<Boolean>
    fun getPollResults(domainBody: GetNotificationsBody): Single<PagedNotifications>
    fun isPollClosed(): Single<Boolean>
    /**
     * Streams the count so that changes reach subscribers.
     */
    fun getPollCount(): Observable<Int>
    fun isPollVoted(pollId: Int): Single<Boolean>
}
