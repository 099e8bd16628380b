package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both reservation kinds for one user, returned together as two separate lists.
 */
data class UserTicketReservationsResponse(
    @c_2("agenda_session_ticket_reservations")
    val agendaSessionTickets: List<AgendaSessionTicketReservationResponse>,
    @c_2("event_ticket_reservations")
    val eventTicketReservations: List<EventTicketReservationResponse>
)
