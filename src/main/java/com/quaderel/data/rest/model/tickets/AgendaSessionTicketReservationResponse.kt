package com.quaderel.data.rest.model.tickets

import com.quaderel.data.rest.model.agenda.AgendaSessionDisplayDataResponse
import com.quaderel.data.rest.model.event.EventDisplayDataResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Reservation of an agenda session ticket; id maps to reservationId and ticket_reservation_uuid to
 * reservationToken, so Kotlin names differ from JSON keys.
 */
data class AgendaSessionTicketReservationResponse(
    @c_2("id")
    val reservationId: Int,
    @c_2("ticket_reservation_uuid")
    val reservationToken: String,
    @c_2("event_display_data")
    val eventDisplayData: EventDisplayDataResponse,
    @c_2("agenda_session_display_data")
    val agendaSessionDisplayData: AgendaSessionDisplayDataResponse,
    @c_2("agenda_session_ticket")
    val agendaSessionTicket: AgendaSessionTicketResponse
)
