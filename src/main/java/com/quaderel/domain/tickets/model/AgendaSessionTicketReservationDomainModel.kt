/*
 * A serializable value for a ticket reservation to an agenda session, carrying display data for
 * both the session and its event.
 */
package com.quaderel.domain.tickets.model

import com.quaderel.domain.agenda.AgendaSessionDisplayDataDomainModel
import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import java.io.Serializable

data class AgendaSessionTicketReservationDomainModel(
    val id: Int,
    val reservationToken: String,
    val ticketName: String,
    val agendaSessionDisplayData: AgendaSessionDisplayDataDomainModel,
    val eventDisplayData: EventDisplayDataDomainModel
) : Serializable
