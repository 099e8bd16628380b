/*
 * Identifies the event component whose meeting sessions are to be loaded.
 */
package app.pelravan.body

data class LoadPelraVanMeetingSessionsDomainBody(
    val eventId: Int,
    val componentId: Int,
)
