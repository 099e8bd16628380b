package app.event.entity

/**
 * An event day paired with the unavailability entries that belong to it.
 */
data class EventDayWithUnavailabilityDB(
    val day: EventDayDB,
    val unavailability: List<Unavailability>
)
