/*
 * Serializable value describing one event component; other code dispatches on componentName and
 * picks the startup component by isDefault.
 */
package com.quaderel.domain.component.model

import java.io.Serializable

data class ComponentDomainModel(
    val id: Int,
    val eventId: Int,
    val label: String,
    val componentName: String,
    val order: Int,
    val isDefault: Boolean,
    val isVisibleInApp: Boolean,
    val uuid: String,
    val icon: ComponentIconDomainModel,
    val additionalInfoJson: String
) : Serializable
