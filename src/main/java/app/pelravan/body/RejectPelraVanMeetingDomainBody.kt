/*
 * Identifies one meeting to reject, along with a view state type.
 */
package app.pelravan.body

import pelravan.model.PelraVanViewState

data class RejectPelraVanMeetingDomainBody(
    val eventId: Int,
    val componentId: Int,
    val meetingId: Int,
    val type: PelraVanViewState
)
