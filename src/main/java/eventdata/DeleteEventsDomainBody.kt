package eventdata

/**
 * The ids of the events to remove from the device (with their components and cached data).
 */
data class DeleteEventsDomainBody(
    val eventIds: List<Int>
)
