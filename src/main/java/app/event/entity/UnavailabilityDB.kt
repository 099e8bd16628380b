/*
 * One unavailable span within a given day, bounded by two timestamps.
 */
package app.event.entity

data class UnavailabilityDB(
    val id: Int,

    val dayId: Int,

    val fromTimestamp: Long,

    val toTimestamp: Long,
)
