/*
 * Gson reads an event ticket's id and name into this class.
 */
package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName

data class EventTicketResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
