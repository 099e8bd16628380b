/*
 * Events the attendees screen reacts to: paging results, filter state, the filter popup, a
 * finished refresh, dismissal and Idle. RefreshSuccess wraps a MoreAttendeesLoaded, so a refresh
 * and a page load carry the same payload.
 */
package com.quaderel.app.ui.event.attendees

import com.quaderel.app.model.filter.FilterItem

sealed class AttendeesEvent {

    data class MoreAttendeesLoaded(val hasLoadedAllItems: Boolean, val lastAttendeeId :String?) :
        AttendeesEvent()

    object Idle : AttendeesEvent()
    data class FiltersStateUpdate(val areFiltersApplied: Boolean?) : AttendeesEvent()
    data class ShowFilterPopup(val filters: List<FilterItem>) : AttendeesEvent()
    data class RefreshSuccess(val uiModel: MoreAttendeesLoaded) : AttendeesEvent()
    object Dismiss : AttendeesEvent()
}
