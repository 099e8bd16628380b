/*
 * Pairs one stored event day with its list of unavailability rows.
 */
package app.event.entity

import app.event.entity.UnavailabilityDB as Unavailability

data class EventDayWithUnavailabilityDB(
    val day: EventDayDB,
    val unavailability: List<Unavailability>
)
