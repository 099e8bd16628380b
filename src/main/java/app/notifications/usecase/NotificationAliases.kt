package app.notifications.usecase

/** The notifications screen's name for [GetNotificationsDomainBody]. */
typealias GetNotificationsBody = GetNotificationsDomainBody

/** The notifications screen's name for [PagedNotificationsDomainModel]. */
typealias PagedNotifications = PagedNotificationsDomainModel
