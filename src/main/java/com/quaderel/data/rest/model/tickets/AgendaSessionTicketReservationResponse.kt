/*
 * Holds one agenda session ticket reservation as parsed by Gson, nesting the event and session
 * display data and the reserved ticket.
 */
package com.quaderel.data.rest.model.tickets

import com.quaderel.data.rest.model.agenda.AgendaSessionDisplayDataResponse
import com.quaderel.data.rest.model.event.EventDisplayDataResponse
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys id and ticket_reservation_uuid are exposed here as reservationId and
 * reservationToken.
 */
data class AgendaSessionTicketReservationResponse(
    @SerializedName("id")
    val reservationId: Int,
    @SerializedName("ticket_reservation_uuid")
    val reservationToken: String,
    @SerializedName("event_display_data")
    val eventDisplayData: EventDisplayDataResponse,
    @SerializedName("agenda_session_display_data")
    val agendaSessionDisplayData: AgendaSessionDisplayDataResponse,
    @SerializedName("agenda_session_ticket")
    val agendaSessionTicket: AgendaSessionTicketResponse
)
