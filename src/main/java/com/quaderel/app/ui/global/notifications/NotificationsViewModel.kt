/*
 * Holds the notifications screen state: a LiveData list from NotificationSource, plus paging,
 * refresh, read-status and delete calls on the use cases. applyFilters swaps that list for one
 * filtered by type. Each call subscribes to an Rx stream, and its disposable goes into one
 * CompositeDisposable that onCleared clears. Results reach the view as NotificationsViewEvent
 * values on events, filterPopupEvents and filtersAppliedEvents. Failures go to errorHandler; only
 * the first-page load also uses secondaryErrorHandler.
 */
package com.quaderel.app.ui.global.notifications

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.notifications.NotificationType
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.livedata.SingleEventLiveData
import notification.NotificationSource
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import app.notifications.usecase.GetNotificationsBody
import app.notifications.usecase.GetNotificationsUseCase
import app.notifications.usecase.HasNotificationsUseCase
import app.notifications.usecase.HasUnreadNotificationsUseCase
import app.notifications.usecase.IsNotificationReadUseCase
import app.notifications.usecase.PagedNotifications

class NotificationsViewModel(
    context: Context,
    private val _getNotificationsUseCase: GetNotificationsUseCase,
    private val _updateNotificationsUseCase: HasNotificationsUseCase,
    private val _deleteNotificationUseCase: IsNotificationReadUseCase,
    private val _updateNotificationsIsReadStatusUseCase: HasUnreadNotificationsUseCase,
    private val _notificationLiveDataProvider: NotificationSource,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val events = SingleEventLiveData<NotificationsViewEvent>()

    val errorHandler = NetworkLiveData()
    val secondaryErrorHandler = NetworkLiveData()

    /**
     * applyFilters reassigns this property, so the view must read it again and observe the new
     * instance after filtering. An observer of the old instance keeps receiving the previous
     * source's list.
     */
    var notifications = _notificationLiveDataProvider.getAllNotifications()
        private set

    val filterPopupEvents = MutableLiveData<NotificationsViewEvent.ShowFilterPopup>()
    val filtersAppliedEvents = MutableLiveData<NotificationsViewEvent.FiltersApplied>()

    /**
     * Built once at construction from every notification type except inbox and sorted by name.
     * showFilterPopup always sends this list, not selectedFilters.
     */
    private val allFilters = UIMapper
        .toNotificationFilters(context, NotificationType.getTypesExceptInbox())
        .sortedBy { it.name }
    private var selectedFilters: List<FilterItem> = listOf()

    fun updateNotifications() {
        disposables.add(
            _updateNotificationsUseCase.hasNotifications()
                .subscribe(
                    {
                        onUpdateSuccess(it)
                    }
                ) { onUpdateError(it) }
        )
    }

    fun publishFiltersApplied() {
        // Re-emits the current filter indicator without changing the source or selectedFilters.
        filtersAppliedEvents.value = NotificationsViewEvent.FiltersApplied(
            hasSelectedFilters()
        )
    }

    fun updateReadStatus() {
        disposables.add(
            _updateNotificationsIsReadStatusUseCase.hasUnreadNotifications().subscribe(
                {
                    onReadStatusUpdated(it)
                }
            ) {
                onReadStatusError(it)
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending subscription but leaves the container usable, so results
        // that arrive after this point are not delivered.
        disposables.clear()
    }

    fun deleteNotification(notificationId: Int) {
        disposables.add(
            _deleteNotificationUseCase.isNotificationRead(notificationId)
                .subscribe(
                    {
                        onDeleteSuccess(it)
                    }
                ) { onNotificationsError(it) })
    }

    fun applyFilters(filters: List<FilterItem>) {
        // Only checked filters become types, with their ids lowercased in the default locale. With
        // A checked and B unchecked, the source is queried for ["a"] and FiltersApplied(true)
        // follows; with all filters checked, FiltersApplied(false) follows.
        notifications = _notificationLiveDataProvider.getNotificationsByTypes(
            filters.filter { it.isChecked }.map { it.id.lowercase(Locale.getDefault()) }
        )
        selectedFilters = filters
        filtersAppliedEvents.value = NotificationsViewEvent.FiltersApplied(hasSelectedFilters())
    }

    fun showFilterPopup() {
        filterPopupEvents.value = NotificationsViewEvent.ShowFilterPopup(allFilters)
    }

    fun loadNotifications(lastNotificationTimestamp: Long?) {
        val body = GetNotificationsBody(lastNotificationTimestamp)
        val observable =
            _getNotificationsUseCase.getNotifications(body)
        // A null timestamp means the first page. It gets a 5-second timeout and a
        // NetworkResultObserver that reports to both error handlers, while later pages use a plain
        // subscriber that reports only to errorHandler.
        val disposable = if (lastNotificationTimestamp == null) {
            observable.timeout(5L, TimeUnit.SECONDS).subscribeWith(
                object : NetworkResultObserver<PagedNotifications>(
                    errorHandler,
                    secondaryErrorHandler,
                    NetworkObserverMode.WITHOUT_OFFLINE
                ) {

                    override fun onValueReceived(response: PagedNotifications) {
                        // Uses the same mapping as onMoreNotificationsLoaded. A page with
                        // hasMoreItems true whose last item has createdAt 500 gives
                        // MoreNotificationsLoaded(false, 500), and 500 is the timestamp for the
                        // next loadNotifications call.
                        events.value = NotificationsViewEvent.MoreNotificationsLoaded(
                            !response.hasMoreItems,
                            response.notifications.lastOrNull()?.createdAt
                        )
                    }
                }
            )
        } else {
            observable.subscribe({
                onMoreNotificationsLoaded(it)
            }) {
                onMoreNotificationsError(it)
            }
        }
        disposables.add(disposable)
    }

    // True when at least one of the selected filters is unchecked
    private fun hasSelectedFilters() = selectedFilters.isNotEmpty() &&
            selectedFilters.any { !it.isChecked }

    private fun onMoreNotificationsLoaded(pagedNotifications: PagedNotifications) {
        // An empty page yields a null timestamp, and hasMoreItems false yields hasLoadedAllItems
        // true.
        events.value = NotificationsViewEvent.MoreNotificationsLoaded(
            !pagedNotifications.hasMoreItems,
            pagedNotifications.notifications.lastOrNull()?.createdAt
        )
    }

    private fun onMoreNotificationsError(e: Throwable) {
        errorHandler.postError(e, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    private fun onUpdateSuccess(it: Boolean) {
        events.value = NotificationsViewEvent.Updated
    }

    private fun onUpdateError(e: Throwable) {
        // A failed refresh emits Failed on events and also posts the error with WITHOUT_OFFLINE
        // mode.
        events.value = NotificationsViewEvent.Failed
        errorHandler.postError(e, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    private fun onReadStatusUpdated(it: Boolean) {

    }

    private fun onReadStatusError(e: Throwable) {
        errorHandler.postError(e, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    private fun onDeleteSuccess(it: Boolean) {

    }

    private fun onNotificationsError(e: Throwable) {
        // Unlike the other error handlers, this one passes no mode, so postError's behaviour
        // without a mode applies.
        errorHandler.postError(e)
    }
}
