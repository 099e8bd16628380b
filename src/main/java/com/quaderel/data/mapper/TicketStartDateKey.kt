package com.quaderel.data.mapper

import app.tickets.display.EventWithAllTicketsDomainModel as EventWithAllTickets
import org.joda.time.DateTime

/**
 * Used when sorting [EventWithAllTickets].
 * */
object TicketStartDateKey : (EventWithAllTickets) -> Comparable<*>? {

    /**
     * @return A key taken from a [DateTime] built from the event's startDate.
     * */
    override fun invoke(it: EventWithAllTickets): Comparable<*> {
        // Key is derived from a DateTime built from startDate, so events sort by that value.
        return DateTime(it.event.startDate).millis
    }
}
