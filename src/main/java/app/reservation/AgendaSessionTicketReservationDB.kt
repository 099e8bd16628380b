/*
 * Reservation record for an agenda session ticket. It holds the reservation id, event and session
 * display data, the ticket name and the reservation token. toString is overridden to print all
 * five fields in the data class format.
 */
package app.reservation

import app.event.entity.EventDisplayDataDB as EventDisplayData
import app.session.db.AgendaSessionDisplayDataDB as AgendaSessionDisplayData

data class AgendaSessionTicketReservationDB(
    val id: Int,
    val eventDisplayData: EventDisplayData,
    val agendaSessionDisplayData: AgendaSessionDisplayData,
    val ticketName: String,
    val reservationToken: String
) {
    override fun toString(): String {
        return "AgendaSessionTicketReservationDB(" +
                    "id=$id, " +
                    "eventDisplayData=$eventDisplayData, " +
                    "agendaSessionDisplayData=$agendaSessionDisplayData, " +
                    "ticketName=$ticketName, " +
                    "reservationToken=$reservationToken" +
                ")"
    }
}
