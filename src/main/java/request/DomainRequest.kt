package request

import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * Asks whether the data of one event component has already been loaded into the database.
 * The repositories that answer it read the component under the name of what they store
 * (request, category, event, model, entity, value, venuesComponent): each is the same component.
 */
data class DomainRequest(val component: ComponentDomainModel) {

    val request: ComponentDomainModel get() = component

    val category: ComponentDomainModel get() = component

    val event: ComponentDomainModel get() = component

    val model: ComponentDomainModel get() = component

    val entity: ComponentDomainModel get() = component

    val value: ComponentDomainModel get() = component

    val venuesComponent: ComponentDomainModel get() = component

    val componentId: Int get() = component.id

    val venuesComponentId: Int get() = component.id

    val eventId: Int get() = component.eventId
}
