/*
 * Carries only an event id, with no component id, for loading meetings.
 */
package app.pelravan.body

data class LoadPelraVanMeetingsFromEventDomainBody(
    val eventId: Int
)
