/*
 * Groups a user's reservations into event ticket and session ticket lists; toString prints both
 * lists through each element's own toString.
 */
package app.reservation

data class UserTicketReservationsDB(
    val eventTicketReservations: List<EventTicketReservationDB>,
    val agendaSessionTicketReservations: List<AgendaSessionTicketReservationDB>
) {
    override fun toString(): String {
        return "UserTicketReservationsDB(" +
                    "eventTicketReservations=$eventTicketReservations, " +
                    "agendaSessionTicketReservations=$agendaSessionTicketReservations" +
                ")"
    }
}
