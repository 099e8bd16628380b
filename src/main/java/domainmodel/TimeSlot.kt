package domainmodel

/**
 * One stretch of time on an event day, as epoch milliseconds (an unavailability of the user, or a
 * free slot left between them). The id is the stored unavailability's, or 0 for a computed slot.
 */
data class TimeSlot(
    val id: Int,
    val startTimestamp: Long,
    val endTimestamp: Long
)
