package inbox

/** The main screen's name for the unread inbox count use case. */
typealias GetUnreadInboxThreadsCountUseCase = GetInboxUnreadCountUseCase

/** The main screen's name for the unread notifications count use case. */
typealias GetUnreadNotificationsCountUseCase = GetNotificationsUnreadCountUseCase

/** The main screen's name for a page of inbox threads. */
typealias InboxThreadsDomainModel = InboxThreads
