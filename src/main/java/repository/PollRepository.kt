/*
 * Declares poll calls. getPollCount is the only abstract stream. getNotificationsUnreadCount is a
 * default that returns getPollCount as it is, so implementers need not override it.
 */
package repository

import app.notifications.usecase.GetNotificationsDomainBody as GetNotificationsBody
import app.notifications.usecase.PagedNotificationsDomainModel as PagedNotifications
import io.reactivex.Observable
import io.reactivex.Single

interface PollRepository {
    fun isPollOpen(): Single<Boolean>
    /**
     * Takes a notifications body alias and answers with PagedNotifications once.
     */
    fun getPollResults(domainBody: GetNotificationsBody): Single<PagedNotifications>
    fun isPollClosed(): Single<Boolean>
    fun getPollCount(): Observable<Int>
    /**
     * Keyed by a bare poll id.
     */
    fun isPollVoted(pollId: Int): Single<Boolean>

    /** The number of unread notifications, again on every change. */
    fun getNotificationsUnreadCount(): Observable<Int> = getPollCount()
}
