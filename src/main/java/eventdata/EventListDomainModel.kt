/*
 * Groups a title and an id with an ordered list of event models, compared by value.
 */
package eventdata

import com.quaderel.domain.event.model.EventDomainModel

data class EventListDomainModel(
    val title: String,
    val id: Int,
    val events: List<EventDomainModel>
)
