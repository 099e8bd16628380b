package domainbody

import agenda4.EventDayDomainModel
import domainmodel.TimeSlot

/**
 * The busy time slots of one event day, to be cut out of the whole day. The availability screen
 * builds it as (freeSlots, currentDay, key); the subtract use case reads the same values as
 * [busyTimes], [eventDay] and [eventTimeZone].
 */
data class SubtractUnavailabilityBody(
    val freeSlots: List<TimeSlot>,
    val currentDay: EventDayDomainModel,
    /** The event's time zone id, e.g. "Europe/Warsaw". */
    val key: String
) {
    val busyTimes: List<TimeSlot> get() = freeSlots

    val eventDay: EventDayDomainModel get() = currentDay

    val eventTimeZone: String get() = key
}
