package com.quaderel.domain.component.model

/**
 * The components of one event whose data should be loaded in the background
 * (LoadEventComponentsUseCase); an empty list loads nothing.
 */
data class ComponentsDomainRequest(val components: List<ComponentDomainModel>)
