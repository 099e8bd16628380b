/*
 * States the person-chooser screen reacts to: refresh start and success, filter state, paging
 * progress and a filter popup. RefreshSuccess wraps a MorePersonsLoaded, so both paths carry the
 * same paging fields.
 */
package com.quaderel.app.ui.event.pelravan.person

import com.quaderel.app.model.filter.FilterItem

sealed class PelraVanPersonUiUpdate {
    object RefreshStarted : PelraVanPersonUiUpdate()

    data class RefreshSuccess(val uiModel: MorePersonsLoaded) : PelraVanPersonUiUpdate()

    data class FiltersStateUpdate(val areFiltersApplied: Boolean?) : PelraVanPersonUiUpdate()

    object LoadingMorePersons : PelraVanPersonUiUpdate()

    data class MorePersonsLoaded(
        val hasLoadedAllItems: Boolean,
        val lastPersonId: String?
    ) : PelraVanPersonUiUpdate()

    data class ShowFilterPopup(val filters: List<FilterItem>) : PelraVanPersonUiUpdate()
}
