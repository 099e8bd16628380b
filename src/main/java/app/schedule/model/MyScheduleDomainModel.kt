/*
 * Pairs one event day with the agenda items listed for it.
 */
package app.schedule.model

import agenda4.EventDayDomainModel

data class MyScheduleDomainModel(
    val day: EventDayDomainModel,
    val items: List<AgendaItem>
)
