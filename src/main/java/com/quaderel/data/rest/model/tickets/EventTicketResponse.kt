package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName as c_2

/**
 * Minimal event ticket holding only id and name.
 */
data class EventTicketResponse(
    @c_2("id")
    val id: Int,
    @c_2("name")
    val name: String
)
