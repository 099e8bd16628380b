package com.quaderel.domain.component.model

import com.quaderel.domain.event.model.EventDomainModel

/**
 * The event being opened and its components, whose data SelectMainComponentUseCase loads starting
 * with the default component.
 */
data class SelectMainComponentDomainBody(
    val event: EventDomainModel,
    val components: List<ComponentDomainModel>
)
