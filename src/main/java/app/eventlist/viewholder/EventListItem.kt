package app.eventlist.viewholder

import com.quaderel.domain.event.model.EventDomainModel

/**
 * One row of the "see all" event list: a section title (ongoing, upcoming, past) or an event.
 */
sealed class EventListItem {

    data class SectionItem(val title: String) : EventListItem()

    data class EventItem(val event: EventDomainModel) : EventListItem()
}
