package app.meetings.repository

import app.event.entity.EventDB

/** When the stored event starts, in epoch milliseconds (the row's startDateTimestamp). */
internal val EventDB.startTimestamp: Long
    get() = startDateTimestamp

/** When the stored event ends, in epoch milliseconds (the row's endDateTimestamp). */
internal val EventDB.endTimestamp: Long
    get() = endDateTimestamp
