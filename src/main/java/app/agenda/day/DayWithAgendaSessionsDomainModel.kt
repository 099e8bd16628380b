/*
 * Pairs one event day with a list of agenda sessions.
 */
package app.agenda.day

import agenda4.AgendaSessionDomainModel
import agenda4.EventDayDomainModel

data class DayWithAgendaSessionsDomainModel(
    val day: EventDayDomainModel,
    val agendaSessions: List<AgendaSessionDomainModel>
)
