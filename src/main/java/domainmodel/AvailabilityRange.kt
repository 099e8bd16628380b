package domainmodel

import agenda4.EventDayDomainModel

/**
 * A range the user marked on an event day, from [start] to [end] in epoch milliseconds.
 */
data class AvailabilityRange(
    val day: EventDayDomainModel,
    val start: Long,
    val end: Long
)
