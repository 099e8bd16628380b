/*
 * Pairs one event model with a list of component models; equality compares both fields.
 */
package eventdata

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventDomainModel

data class InsertEventWithComponentsDomainBody(
    val event: EventDomainModel,
    val components: List<ComponentDomainModel>
)
