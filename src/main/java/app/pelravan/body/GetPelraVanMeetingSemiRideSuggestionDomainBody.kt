/*
 * Carries event, component and target user ids, plus the full current event model.
 */
package app.pelravan.body

import com.quaderel.domain.event.model.EventDomainModel

data class GetPelraVanMeetingSemiRideSuggestionDomainBody(
    val eventId: Int,
    val componentId: Int,
    val toUserId: String,
    val currentEvent: EventDomainModel
)
