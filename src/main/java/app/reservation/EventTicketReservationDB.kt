/*
 * Reservation record for an event ticket. It holds the id, event display data, ticket name and
 * reservation token. toString prints all four fields in the data class format.
 */
package app.reservation

import app.event.entity.EventDisplayDataDB as EventDisplayData

data class EventTicketReservationDB(
    val id: Int,
    val eventDisplayData: EventDisplayData,
    val ticketName: String,
    val reservationToken: String
) {

    override fun toString(): String {
        return "EventTicketReservationDB(" +
                    "id=$id, " +
                    "eventDisplayData=$eventDisplayData, " +
                    "ticketName=$ticketName, " +
                    "reservationToken=$reservationToken" +
                ")"
    }
}
