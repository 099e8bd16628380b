/*
 * A serializable resource category tied to an event component, with its resources, a sort order
 * and timestamps kept as strings.
 */
package com.quaderel.domain.resources

import java.io.Serializable

data class ResourceCategoryDomainModel(
    val id: Int,
    val name: String,
    val eventComponentId: Int,
    val resources: List<ResourceDomainModel>,
    val order: Int,
    val createdAt: String,
    val updatedAt: String
) : Serializable
