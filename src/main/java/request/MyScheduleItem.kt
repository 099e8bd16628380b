package request

import agenda4.AgendaSessionDomainModel
import com.quaderel.domain.event.model.EventDomainModel

/**
 * Sets or removes the reminder of one agenda session: [reminder] is how many milliseconds before
 * the session starts the user wants to be reminded, or null to remove the reminder.
 */
data class MyScheduleItem(
    val event: EventDomainModel,
    val session: AgendaSessionDomainModel,
    val reminder: Long?
)
