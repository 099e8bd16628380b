/*
 * Groups a user's ticket reservations into two lists parsed by Gson, one for agenda session
 * tickets and one for event tickets.
 */
package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName

data class UserTicketReservationsResponse(
    @SerializedName("agenda_session_ticket_reservations")
    val agendaSessionTickets: List<AgendaSessionTicketReservationResponse>,
    @SerializedName("event_ticket_reservations")
    val eventTicketReservations: List<EventTicketReservationResponse>
)
