/*
 * Names the source of check-in users: a whole event, or one agenda session within an event's
 * component.
 */
package com.quaderel.domain.admin.checkin.model

import java.io.Serializable

sealed class CheckInUserSourceDomainModel : Serializable {
    data class Event(val eventId: Int) : CheckInUserSourceDomainModel()
    data class AgendaSession(
        val eventId: Int,
        val componentId: Int,
        val agendaSessionId: Int
    ) : CheckInUserSourceDomainModel()
}
