/*
 * One-off states the check-in view model sends the fragment: success snackbars, pagination cursor
 * updates and refresh-ending signals.
 */
package com.quaderel.app.ui.event.admin.checkin.event

sealed class CheckInUIModel {

    object CheckInSuccess : CheckInUIModel()

    object CheckOutSuccess : CheckInUIModel()

    data class PaginationMetaUpdated(
        val hasLoadedAllItems: Boolean,
        val lastUserId: String?
    ) : CheckInUIModel()

    object RefreshStopped : CheckInUIModel()

    object ConnectionRefreshed : CheckInUIModel()
}
