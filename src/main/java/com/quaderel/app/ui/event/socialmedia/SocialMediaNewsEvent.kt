/*
 * Lists the states and one-off signals the social media news screen can emit, from loading and
 * refreshing to paging results and filter state.
 */
package com.quaderel.app.ui.event.socialmedia

import com.quaderel.app.model.filter.FilterItem

sealed class SocialMediaNewsEvent {
    object Loading : SocialMediaNewsEvent()
    object Refresh : SocialMediaNewsEvent()
    data class MoreNewsLoaded(
        val hasLoadedAllItems: Boolean,
        val lastNewsTimestamp: Long?
    ) : SocialMediaNewsEvent()

    /**
     * Refresh results reuse the paging payload, so completeness and the last timestamp are
     * reported the same way as when more items load.
     */
    data class RefreshSuccess(
        val uiModel: MoreNewsLoaded
    ) : SocialMediaNewsEvent()

    data class FiltersStateUpdate(val areFiltersApplied: Boolean) : SocialMediaNewsEvent()
    data class ShowFilterPopup(val notificationFilters: List<FilterItem>) : SocialMediaNewsEvent()
}
