/*
 * Events for the venues categories screen: show a filter popup with the given items, or report
 * whether filters are applied.
 */
package com.quaderel.app.ui.event.venues

import com.quaderel.app.model.filter.FilterItem

sealed class VenuesCategoriesEvent {
    data class ShowFilterPopup(val filters: List<FilterItem>) : VenuesCategoriesEvent()

    data class FiltersStateUpdate(
        val areFiltersApplied: Boolean
    ) : VenuesCategoriesEvent()
}
