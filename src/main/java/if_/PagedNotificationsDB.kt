/*
 * One page of notification rows, plus whether more pages follow.
 */
package if_

data class PagedNotificationsDB(
    val notifications: List<NotificationDB>,
    val hasMoreItems: Boolean
)
