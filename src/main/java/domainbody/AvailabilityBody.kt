package domainbody

import agenda4.EventDayDomainModel
import domainmodel.AvailabilityRange

/**
 * The ranges a user marked on one event day, to be merged and turned into that day's remaining
 * time slots. The availability screen builds it as (availability, previousDay, key); the merge use
 * case reads the same values as [unavailabilities], [eventDay] and [eventTimeZone].
 */
data class AvailabilityBody(
    val availability: List<AvailabilityRange>,
    val previousDay: EventDayDomainModel,
    /** The event's time zone id, e.g. "Europe/Warsaw". */
    val key: String
) {
    val unavailabilities: List<AvailabilityRange> get() = availability

    val eventDay: EventDayDomainModel get() = previousDay

    val eventTimeZone: String get() = key
}
