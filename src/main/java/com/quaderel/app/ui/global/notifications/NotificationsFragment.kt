package com.quaderel.app.ui.global.notifications

import analytics.AppAnalytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.link.DeepLinkParser
import app.navigation.directions.GlobalNavigationDirections
import app.ui.notifications.NotificationAdapter
import app.ui.notifications.NotificationViewHolder
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.hideOfflineSnackbar
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.notifications.NotificationDomainModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import filter.FilterViewModel
import javax.inject.Inject
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pagination.Paginator
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import androidx.core.content.ContextCompat as DrawableLoader
import androidx.paging.PagedList as Resource

/**
 * The user's notifications, newest first, paged from the local store while older pages are fetched
 * as the list is scrolled. Opening the screen marks every notification read (rows read only now
 * keep their unread background until the screen is opened again), a swipe deletes one, a tap opens
 * its details, and the app bar's filter button narrows the list by notification type. A deep link
 * "notifications/{id}" opens that notification's details once it is in the list.
 */
class NotificationsFragment : Fragment(), Paginator.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    //Pagination listener
    private var isLoadingMore: Boolean = false
    private var hasLoadedAllItems: Boolean = false
    private var lastNotificationTimestamp: Long? = null

    private var deepLink: String? = null

    private lateinit var _notificationsAdapter: NotificationAdapter

    /**
     * The paged list currently shown; applying filters swaps the view model's list, so the observer
     * moves from this one to the new one.
     */
    private var _observedNotifications: LiveData<Resource<NotificationDomainModel>>? = null

    private val _notificationsViewModel: NotificationsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[NotificationsViewModel::class.java].also {
            observe(this, it.events, this::updateFragmentState)
            observe(this, it.filterPopupEvents, this::showFilterDialog)
            observe(this, it.filtersAppliedEvents, this::updateFiltersIndicator)
            observe(this, it.errorHandler, this::updateNetworkState)
        }
    }

    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    // Activity scoped: the filter dialog hands the chosen filters back through it.
    private val _filterViewModel: FilterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[FilterViewModel::class.java]
    }

    private fun notificationsViewTag(): ViewTag.NotificationsViewTag {
        return ViewTag.NotificationsViewTag
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before any lazy view model reads
        // viewModelFactory.
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(notificationsViewTag())
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(notificationsViewTag())
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is also opened without arguments (bottom bar, side menu); the deep link is
        // used once and then cleared.
        arguments?.let { NotificationsFragmentArgs.fromBundle(it).deepLink }?.let {
            deepLink = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        NetworkLoadingObserver(
            this,
            ActivityProgressOverlay(this),
            _notificationsViewModel.secondaryErrorHandler
        )
        setupRecyclerView()
        setupAppBar()

        requireView().findViewById<SwipeRefreshLayout>(R.id.notifications_swipe_to_refresh).apply {
            setOnRefreshListener { _notificationsViewModel.updateNotifications() }
        }
        requireView().findViewById<EmptyStatePlaceholder>(R.id.notifications_empty_placeholder).apply {
            setOnClickListener { reloadFirstPage() }
        }

        observeNotifications()
        observe(this, _filterViewModel.filterItems, this::onApplyFilters)
        _notificationsViewModel.publishFiltersApplied()
        reloadFirstPage()
    }

    override fun onResume() {
        super.onResume()
        observe(this, _mainViewModel.connectionLiveData, this::onConnectionStatusChange)
    }

    private fun reloadFirstPage() {
        isLoadingMore = true
        hasLoadedAllItems = false
        lastNotificationTimestamp = null
        _notificationsViewModel.loadNotifications(null)
    }

    private fun onConnectionStatusChange(isConnected: Boolean?) {
        isConnected?.let { connected ->
            if (connected) {
                hideOfflineSnackbar()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    private fun setupAppBar() {
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.setOnFilterClickListener {
            _notificationsViewModel.showFilterPopup()
        }
    }

    private fun setupRecyclerView() {
        // Rows read before this moment look read; the ones this visit marks read keep the unread
        // background until the list is built again.
        _notificationsAdapter = NotificationAdapter(
            System.currentTimeMillis(),
            _mainViewModel.eventColors,
            this::openNotificationDetails
        )

        requireView().findViewById<RecyclerView>(R.id.notifications_recycler_view).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            divider.setDrawable(
                DrawableLoader.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!
            )
            addItemDecoration(divider)

            adapter = _notificationsAdapter

            ItemTouchHelper(deleteOnSwipeCallback).attachToRecyclerView(this)

            Paginator.bind(this, this@NotificationsFragment)
                .setLoadingView(null)
                .build()
        }
    }

    /**
     * A swiped row asks for its notification to be deleted and slides back; the row leaves the
     * list when the local store drops the notification, and stays when the deletion fails.
     */
    private val deleteOnSwipeCallback = object : ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            (viewHolder as NotificationViewHolder).boundId?.let {
                _notificationsViewModel.deleteNotification(it)
            }
            _notificationsAdapter.notifyItemChanged(viewHolder.bindingAdapterPosition)
        }
    }

    private fun observeNotifications() {
        _observedNotifications?.removeObservers(this)
        _observedNotifications = _notificationsViewModel.notifications
        observe(this, _notificationsViewModel.notifications, this::showNotificationsOrEmptyState)
    }

    private fun showNotificationsOrEmptyState(notifications: Resource<NotificationDomainModel>?) {
        _notificationsAdapter.submitList(notifications)
        if (notifications.isNullOrEmpty()) {
            requireView().findViewById<View>(R.id.notifications_empty_placeholder).makeVisible()
            requireView().findViewById<View>(R.id.notifications_recycler_view).makeGone()
        } else {
            requireView().findViewById<View>(R.id.notifications_empty_placeholder).makeGone()
            requireView().findViewById<View>(R.id.notifications_recycler_view).makeVisible()
            handleDeepLink(notifications)
        }
    }

    /**
     * A link to one notification opens its details as soon as that notification is in the list;
     * a link to the notifications page itself is done once the screen shows.
     */
    private fun handleDeepLink(notifications: List<NotificationDomainModel?>) {
        deepLink?.let { link ->
            if (DeepLinkParser.MainNavLinks.isThreadWithId(link)) {
                val notificationId = DeepLinkParser.MainNavLinks.getSecondSegmentId(link)
                notifications.firstOrNull { it?.id == notificationId }?.let { notification ->
                    deepLink = null
                    openNotificationDetails(notification)
                }
            } else {
                deepLink = null
            }
        }
    }

    private fun openNotificationDetails(notification: NotificationDomainModel) {
        navigate(NotificationsFragmentDirections.actionToNotificationDetails(notification))
    }

    private fun showFilterDialog(event: NotificationsViewEvent.ShowFilterPopup?) {
        event?.let {
            navigate(
                GlobalNavigationDirections.actionGlobalFilterDialogFragment(
                    it.notificationFilters.toTypedArray(),
                    _mainViewModel.eventColors
                )
            )
        }
    }

    private fun onApplyFilters(filters: List<FilterItem>?) {
        filters?.let {
            _notificationsViewModel.applyFilters(it)
            observeNotifications()
        }
    }

    private fun updateFiltersIndicator(event: NotificationsViewEvent.FiltersApplied?) {
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.let { appBar ->
            if (event?.withFiltersIndicator == true) {
                appBar.showFilter()
            } else {
                appBar.showFilterWithoutIndicator()
            }
        }
    }

    private fun stopRefreshing() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.notifications_swipe_to_refresh).isRefreshing = false
    }

    private fun updateFragmentState(event: NotificationsViewEvent?) {
        when (event) {
            is NotificationsViewEvent.Updated -> {
                stopRefreshing()
                // Notifications fetched while the screen is open have been seen as well.
                _notificationsViewModel.updateReadStatus()
            }
            is NotificationsViewEvent.Failed -> stopRefreshing()
            is NotificationsViewEvent.MoreNotificationsLoaded -> storeLoadMoreState(event)
            else -> Unit
        }
    }

    /**
     * Clears the loading flag and keeps the cursor and end flag for the next page. The first page
     * being in means the user sees the list, so everything stored is marked read.
     */
    private fun storeLoadMoreState(state: NotificationsViewEvent.MoreNotificationsLoaded) {
        val wasFirstPage = lastNotificationTimestamp == null
        isLoadingMore = false
        hasLoadedAllItems = state.hasLoadedAllItems
        lastNotificationTimestamp = state.lastNotificationTimestamp
        if (wasFirstPage) {
            _notificationsViewModel.updateReadStatus()
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel?) {
        // A failed page request ends the loading state, so scrolling can ask for it again.
        if (networkState != null && networkState != NetworkUIModel.Loading && networkState != NetworkUIModel.Success) {
            isLoadingMore = false
            stopRefreshing()
        }
        setAppBarListener(networkState)
    }

    override fun loadMore() {
        // One page request at a time; the flag is cleared when the page or its error arrives.
        if (!isLoading()) {
            isLoadingMore = true
            _notificationsViewModel.loadNotifications(lastNotificationTimestamp)
        }
    }

    override fun isLoading(): Boolean {
        return isLoadingMore
    }

    override fun hasLoadedAllItems(): Boolean {
        return hasLoadedAllItems
    }
}
