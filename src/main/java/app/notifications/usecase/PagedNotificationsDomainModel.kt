/*
 * Holds a list of notifications and a hasMoreItems flag, returned by GetNotificationsUseCase.
 */
package app.notifications.usecase

import com.quaderel.domain.notifications.NotificationDomainModel

data class PagedNotificationsDomainModel(
  val notifications: List<NotificationDomainModel>,
  val hasMoreItems: Boolean
)
