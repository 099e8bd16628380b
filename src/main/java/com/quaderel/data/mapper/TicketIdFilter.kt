package com.quaderel.data.mapper

import app.tickets.display.EventWithAllTicketsDomainModel as EventWithAllTickets

/**
 * Used as a key selector when sorting [EventWithAllTickets].
 * */
class TicketIdFilter(
    private val ticketId: Int?
) : (EventWithAllTickets) -> Comparable<*>? {

    /**
     * @return `false` only for the event whose id equals [ticketId].
     * */
    override fun invoke(it: EventWithAllTickets): Comparable<*> {
        // Since false sorts before true, the matching event moves to the front; when ticketId is
        // null every key is true and order is unchanged.
        return ticketId == null || (it.event.id != ticketId)
    }
}
