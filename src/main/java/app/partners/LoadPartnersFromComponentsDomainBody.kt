package app.partners

import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * Asks for the partners of every listed component at once (the event's partner components).
 */
data class LoadPartnersFromComponentsDomainBody(
    val components: List<ComponentDomainModel>
)
