package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName as c_2

/**
 * Session ticket; ticketsLeft is nullable and may be absent, so callers must handle null
 * separately from zero.
 */
data class AgendaSessionTicketResponse(
    @c_2("id")
    val id: Int,
    @c_2("agenda_session_id")
    val agendaSessionId: Int,
    @c_2("name")
    val name: String,
    @c_2("description")
    val description: String,
    @c_2("price")
    val price: Int,
    @c_2("quantity")
    val quantity: Int,
    @c_2("tickets_left")
    val ticketsLeft: Int?,
    @c_2("currency")
    val currency: String
)
