package com.quaderel.app.ui.event

import repository.EventSettings

/*
 * Property-style reads of the stored event settings, as the event screens' view models use them.
 */

/** Id of the event the user is in, or null outside an event. */
val EventSettings.eventId: Int?
    get() = getEventId()

/** Id of the signed-in user, or null when nobody is signed in. */
val EventSettings.userId: String?
    get() = getUserId()

/** Timezone id of the current event (for example "Europe/Warsaw"). */
val EventSettings.timezone: String?
    get() = getTimezone()

/** Same as [timezone]. */
val EventSettings.timeZone: String?
    get() = getTimezone()

/**
 * The event's timezone id, the key the availability ranges of a day are computed and stored in.
 */
val EventSettings.key: String?
    get() = getTimezone()
