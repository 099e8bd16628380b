package com.quaderel.app.ui.global.notifications

import com.quaderel.app.model.filter.FilterItem

sealed class NotificationsViewEvent {

    object Failed : NotificationsViewEvent()

    object Updated : NotificationsViewEvent()

    data class ShowFilterPopup(val notificationFilters: List<FilterItem>) : NotificationsViewEvent()

    data class FiltersApplied(val withFiltersIndicator: Boolean) : NotificationsViewEvent()

    /**
     * hasLoadedAllItems is the inverse of the page's hasMoreItems; lastNotificationTimestamp is
     * the last (oldest) item's createdAt, or null for an empty page.
     */
    data class MoreNotificationsLoaded(
        val hasLoadedAllItems: Boolean,
        val lastNotificationTimestamp: Long?
    ) : NotificationsViewEvent()
}
