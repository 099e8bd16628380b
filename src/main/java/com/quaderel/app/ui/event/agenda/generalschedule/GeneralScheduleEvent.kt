/*
 * Sealed set of general schedule screen events: two carry data, the filters to show and whether
 * any are applied, and three are plain commands.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.model.filter.FilterItem

sealed class GeneralScheduleEvent {

    data class ShowFilterPopup(val filters: List<FilterItem>) : GeneralScheduleEvent()

    data class FiltersStateUpdate(val areFiltersApplied: Boolean) : GeneralScheduleEvent()

    object ReloadFilters : GeneralScheduleEvent()

    object ScrollToTop : GeneralScheduleEvent()

    object DismissFilters : GeneralScheduleEvent()

}
