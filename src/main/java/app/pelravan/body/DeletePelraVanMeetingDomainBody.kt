/*
 * Identifies one meeting to delete by event, component and meeting id.
 */
package app.pelravan.body

data class DeletePelraVanMeetingDomainBody(
    val eventId: Int,
    val componentId: Int,
    val meetingId: Int
)
