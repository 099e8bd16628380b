/*
 * Exposes a venue category as a filter option: the id as text is the filter id, the name is the
 * filter name, and all categories share one fixed colour.
 */
package com.quaderel.domain.venues.model

import app.event.components.FilterOption
import java.io.Serializable

data class VenuesCategoryDomainModel(
    val id: Int,
    val componentId: Int,
    val name: String,
    val order: Int
) : FilterOption, Serializable {

    override val filterId: String get() = id.toString()

    override val filterName: String get() = name

    override val filterColor: String get() = "#E00000"

}
