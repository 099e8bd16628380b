/*
 * Identifies an event component plus a view state type for loading meetings.
 */
package app.pelravan.body

import pelravan.model.PelraVanViewState

data class LoadPelraVanMeetingsDomainBody(
    val eventId: Int,
    val componentId: Int,
    val pelraVanType: PelraVanViewState
)
