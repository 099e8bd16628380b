package com.quaderel.data.rest.model.tickets

import com.quaderel.data.rest.model.event.EventDisplayDataResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Event-level reservation; same id and uuid key mapping as the agenda session reservation, without
 * session data.
 */
data class EventTicketReservationResponse(
    @c_2("id")
    val reservationId: Int,
    @c_2("ticket_reservation_uuid")
    val reservationToken: String,
    @c_2("event_display_data")
    val eventDisplayData: EventDisplayDataResponse,
    @c_2("event_ticket")
    val eventTicket: EventTicketResponse
)
