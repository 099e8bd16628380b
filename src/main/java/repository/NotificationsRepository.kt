package repository

/** The notification list and its unread count, under the name the count use case uses. */
typealias NotificationsRepository = PollRepository
