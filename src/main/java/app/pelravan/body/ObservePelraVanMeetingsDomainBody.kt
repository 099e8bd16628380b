/*
 * Identifies an event component, plus a boolean flag named acceptedMeetingsOnly.
 */
package app.pelravan.body

data class ObservePelraVanMeetingsDomainBody(
    val eventId: Int,
    val componentId: Int,
    val acceptedMeetingsOnly: Boolean
)
