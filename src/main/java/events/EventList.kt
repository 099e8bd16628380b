package events

import com.quaderel.domain.event.model.EventDomainModel

/**
 * Event list with most important data.
 */
data class EventList(
    val title: String,
    val id: Int,
    val events: List<EventDomainModel>,
)
