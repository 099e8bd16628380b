/*
 * Carries the data needed to accept one meeting at an event component, including its required time
 * window and optional place.
 */
package app.pelravan.body

import pelravan.model.PelraVanViewState

data class AcceptPelraVanMeetingDomainBody(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int?,
    val meetingId: Int,
    val placeId: Int?,
    val timeStart: String,
    val timeEnd: String,
    val customPlaceName: String?,
    val type: PelraVanViewState
)
