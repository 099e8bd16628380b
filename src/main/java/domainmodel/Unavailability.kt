package domainmodel

import agenda4.EventDayDomainModel

/**
 * The times of one event day at which the user is not available for meetings.
 */
data class Unavailability(
    val day: EventDayDomainModel,
    val timeSlots: List<TimeSlot>
)
