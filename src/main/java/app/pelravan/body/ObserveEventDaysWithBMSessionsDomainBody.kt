/*
 * Identifies the event component to observe, with no further filter fields.
 */
package app.pelravan.body

data class ObserveEventDaysWithBMSessionsDomainBody(
    val eventId: Int,
    val componentId: Int
)
