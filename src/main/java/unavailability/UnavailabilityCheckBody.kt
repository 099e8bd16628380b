package unavailability

import domainmodel.TimeSlot

/**
 * Sends the user's unavailable times of every day of an event, replacing the stored ones.
 */
data class UnavailabilityCheckBody(
    val eventId: Int,
    val timeSlots: List<TimeSlot>
) {
    /** The slots under the name the request mapping reads. */
    val unavailabilities: List<TimeSlot> get() = timeSlots
}
