/*
 * Carries a meeting's new required start and end times, with optional session, message and place
 * details, plus a view state type.
 */
package app.pelravan.body

import pelravan.model.PelraVanViewState

data class ReschedulePelraVanMeetingDomainBody(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int?,
    val meetingId: Int,
    val timeStart: String,
    val timeEnd: String,
    val message: String?,
    val placeId: Int?,
    val customPlaceName: String?,
    val type: PelraVanViewState
)
