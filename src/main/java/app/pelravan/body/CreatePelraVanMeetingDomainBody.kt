/*
 * Carries the data for proposing a new meeting to another user; time, message, session and place
 * fields may all be null.
 */
package app.pelravan.body

import pelravan.model.PelraVanViewState

data class CreatePelraVanMeetingDomainBody(
    val eventId: Int,
    val componentId: Int,
    val toUserId: String,
    val sessionId: Int?,
    val timeStart: String?,
    val timeEnd: String?,
    val message: String?,
    val placeId: Int?,
    val customPlaceName: String?,
    val type: PelraVanViewState
)
