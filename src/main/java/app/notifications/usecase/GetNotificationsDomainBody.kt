/*
 * Carries a nullable timestamp as the argument to GetNotificationsUseCase.
 */
package app.notifications.usecase

data class GetNotificationsDomainBody(
  val lastNotificationTimestamp: Long?
)
