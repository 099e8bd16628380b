/*
 * Holds one event ticket reservation as parsed by Gson, nesting the event display data and the
 * ticket.
 */
package com.quaderel.data.rest.model.tickets

import com.quaderel.data.rest.model.event.EventDisplayDataResponse
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys id and ticket_reservation_uuid become reservationId and reservationToken.
 */
data class EventTicketReservationResponse(
    @SerializedName("id")
    val reservationId: Int,
    @SerializedName("ticket_reservation_uuid")
    val reservationToken: String,
    @SerializedName("event_display_data")
    val eventDisplayData: EventDisplayDataResponse,
    @SerializedName("event_ticket")
    val eventTicket: EventTicketResponse
)
