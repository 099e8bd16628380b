/*
 * Pairs a session ticket with its reservation; toString prints both, each through its own
 * toString.
 */
package app.reservation

import app.session.db.AgendaSessionTicketDB as AgendaSessionTicket

data class AgendaSessionTicketWithReservationDB(
    val ticket: AgendaSessionTicket,
    val reservation: AgendaSessionTicketReservationDB
) {
    override fun toString(): String {
        return "AgendaSessionTicketWithReservationDB(" +
                    "ticket=$ticket, " +
                    "reservation=$reservation" +
                ")"
    }
}
