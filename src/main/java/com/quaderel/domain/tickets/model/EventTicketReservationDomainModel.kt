/*
 * A serializable value for a ticket reservation to a whole event, with that event's display data.
 */
package com.quaderel.domain.tickets.model

import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import java.io.Serializable

data class EventTicketReservationDomainModel(
    val id: Int,
    val reservationToken: String,
    val ticketName: String,
    val eventDisplayData: EventDisplayDataDomainModel
) : Serializable
