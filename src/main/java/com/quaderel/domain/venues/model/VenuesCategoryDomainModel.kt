package com.quaderel.domain.venues.model

import app.event.components.FilterOption
import java.io.Serializable

/**
 * Serves as a filter option; its filter id is the numeric id rendered as a string.
 */
data class VenuesCategoryDomainModel(
    val id: Int,
    val componentId: Int,
    val name: String,
    val order: Int
) : FilterOption, Serializable {

    override fun getFilterId(): String = id.toString()

    override fun getFilterName(): String = name

    /**
     * Every category reports the same fixed colour.
     */
    override fun getFilterColor(): String = "#E00000"

}
