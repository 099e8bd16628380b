/*
 * Pairs one event model with its component models; equality and copy cover both fields.
 */
package eventdata

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventDomainModel

data class EventWithComponentsDomainModel(
    val event: EventDomainModel,
    val components: List<ComponentDomainModel>
)
