/*
 * Shows an event's check-in user list in pages, and lets an admin check users in or out with a row
 * checkbox, a search result or a QR scan. The fragment observes CheckInUsersViewModel's LiveData.
 * List updates feed the adapter and the empty placeholder. Pagination meta stores the cursor and
 * clears isLoading. Event states show snackbars or stop the refresh spinner. Paginator calls
 * loadMore near the list end, and isLoading blocks overlapping page requests until meta or
 * RefreshStopped arrives. Swipe refresh, placeholder taps and returns from the QR reader all
 * reload from the first page by passing a null cursor with shouldNotify true.
 */
package com.quaderel.app.ui.event.admin.checkin.event

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import checkin.CheckInUserListItem
import app.checkin.ui.UserCheckInAdapter
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.hideOfflineSnackbar
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import androidx.core.content.ContextCompat as ContextColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import app.pagination.PaginationLoadingAdapter
import pagination.Paginator
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import progressoverlay.PaginatorProgressOverlay
import app.navigation.directions.ViewIds
import app.viewmodel.ViewModelFactory

class CheckInFragment : Fragment(), Paginator.Callback {

    private val navArgs: CheckInFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * First access builds the view model and registers its four observers. Lazy runs once, so the
     * observers are registered once per fragment instance. The first access happens in initUi.
     */
    private val _viewModel: CheckInUsersViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[CheckInUsersViewModel::class.java].also { viewModel ->
            observe(this, viewModel.events) { updateFragmentState(it) }
            observe(this, viewModel.primaryLoader) { updateNetworkState(it) }
            observe(this, viewModel.filtersState) { updatePaginationMeta(it) }
            observe(this, viewModel.checkInUsers) { onUserListUpdate(it) }
        }
    }
    /**
     * Scoped to the host activity, so event colors and connectivity come from the activity's
     * shared instance. activity!! throws if this is read while the fragment is detached.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java].also { viewModel ->
            observe(this, viewModel.connectionLiveData) { onConnectionStatusChanged(it) }
        }
    }

    private lateinit var _eventColors: EventColorsDomainModel
    private lateinit var _recyclerAdapter: UserCheckInAdapter
    /**
     * Rebuilt by initPaginator; nullable so an earlier instance can be unbound first.
     */
    private var paginator: Paginator? = null
    /**
     * Set before every page request and cleared only by pagination meta or stopRefreshing;
     * loadMore and Paginator read it to avoid duplicate requests.
     */
    private var isLoading = false
    /**
     * Cursor passed to the next page request; null means start from the first page.
     */
    private var lastUserId: String? = null
    /**
     * Starts true and is overwritten by each PaginationMetaUpdated; Paginator reads it through
     * hasLoadedAllItems().
     */
    private var hasLoadedAllItems = true

    val searchConfig: SearchConfig
        get() = SearchConfig.UserCheckInSearchConfig(navArgs.checkInSource)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before any lazy view
        // model is first read.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_check_in, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because initUi needs the inflated view and the host activity's view model.
        initUi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the QR reader with this code reloads from the first page, whatever the
        // result code, and shows the swipe spinner until RefreshStopped.
        if (requestCode == CHECK_IN_REQUEST_CODE) {
            isLoading = true
            lastUserId = null
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.check_in_swipe_refresh_layout).isRefreshing = true
            _viewModel.loadCheckInUsersPage(
                lastUserId = null,
                shouldNotify = true
            )
        }
        // User picked on the search screen: toggle the user's check-in state
        if (requestCode == 441 && resultCode == Activity.RESULT_OK) {
            val user = data!!.getSerializableExtra("SEARCH_RESULT_USER_CHECK_IN") as UserDomainModel
            // Picks the opposite of the user's current state, so a checked-in user is checked out.
            if (user.isCheckedIn) _viewModel.checkOutUser(user) else _viewModel.checkInUser(user)
        }
    }

    /**
     * Paginator callback: ignored while a request is pending; otherwise requests the page after
     * lastUserId without a notification.
     */
    override fun loadMore() {
        if (!isLoading) {
            isLoading = true
            _viewModel.loadCheckInUsersPage(
                lastUserId = lastUserId,
                shouldNotify = false
            )
        }
    }

    override fun isLoading(): Boolean = isLoading

    override fun hasLoadedAllItems(): Boolean = hasLoadedAllItems

    fun openSearch() {
        setupSearch(searchConfig)
    }

    private fun initUi() {
        // The source is set before any page is requested in loadInitialUsers.
        _viewModel.setSource(navArgs.checkInSource)
        openSearch()
        // secondaryLoader drives a full-screen overlay; tertiaryLoader drives the paginator's
        // loading row.
        NetworkLoadingObserver(this, ActivityProgressOverlay(this), _viewModel.secondaryLoader)
        applyEventColors()
        setupRecyclerView()
        setupListeners()
        // Runs before initPaginator. If it calls loadMore, isLoading is already true, so the new
        // paginator cannot fire a second first-page request.
        loadInitialUsers()
        initPaginator()
    }

    private fun initPaginator() {
        // Detaches a previous paginator so it no longer drives the list.
        paginator?.unbind()
        paginator = Paginator.with(requireView().findViewById<RecyclerView>(ViewIds.check_in_recycler_view), this)
            .setLoadingListItemCreator(PaginationLoadingAdapter())
            .addLoadingListItem(true)
            .build()

        NetworkLoadingObserver(
            _lifecycleOwner = viewLifecycleOwner,
            _loadingIndicator = PaginatorProgressOverlay(paginator!!),
            _networkLiveData = _viewModel.tertiaryLoader
        )
    }

    private fun applyEventColors() {
        // eventColors!! requires colors to be loaded already. Color.parseColor throws on malformed
        // strings; "#1E88E5" parses, "blue1" does not.
        _eventColors = _mainViewModel.eventColors!!
        val mainColor = Color.parseColor(_eventColors.mainColor)
        val textColor = Color.parseColor(_eventColors.mainTextColor)

        requireView().findViewById<MaterialButton>(ViewIds.check_in_scan_button).apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(textColor)
            iconTint = ColorStateList.valueOf(textColor)
        }
    }

    private fun setupRecyclerView() {
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextColors.getDrawable(context!!, R.drawable.item_space_divider_1dp)
        dividerItemDecoration.setDrawable(dividerDrawable!!)

        _recyclerAdapter = UserCheckInAdapter { user, isChecked ->
            onCheckChangeListener(user, isChecked)
        }

        // The adapter was just created, so any list the view model already holds is applied to it
        // now.
        _viewModel.checkInUsers.value?.let { onUserListUpdate(it) }

        requireView().findViewById<RecyclerView>(ViewIds.check_in_recycler_view).apply {
            addItemDecoration(dividerItemDecoration)
            adapter = _recyclerAdapter
        }
    }

    private fun setupListeners() {
        requireView().findViewById<MaterialButton>(ViewIds.check_in_scan_button).setOnClickListener { openQrReader() }
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.check_in_swipe_refresh_layout).setOnRefreshListener { refreshUsers() }
        requireView().findViewById<EmptyStatePlaceholder>(ViewIds.check_in_empty_placeholder).setOnClickListener { refreshUsers() }
    }

    // Shows the cached list if it has items, otherwise requests the first page
    private fun loadInitialUsers() {
        // A null or empty cached list falls through to loadMore; lastUserId is still null then, so
        // the first page is fetched.
        _viewModel.checkInUsers.value?.takeIf { it.isNotEmpty() }?.let(::onUserListUpdate) ?: loadMore()
    }

    /**
     * Unlike loadMore, this skips the isLoading guard and always requests the first page.
     * lastUserId is replaced later by the next pagination meta.
     */
    private fun refreshUsers() {
        isLoading = true
        _viewModel.loadCheckInUsersPage(
            lastUserId = null,
            shouldNotify = true
        )
    }

    private fun onUserListUpdate(users: List<CheckInUserListItem>?) {
        // A null list and an empty list both show the placeholder instead of the list.
        val isDataEmpty = users.isNullOrEmpty()
        _recyclerAdapter.submitList(users)
        val emptyStatePlaceholder = requireView().findViewById<View>(ViewIds.check_in_empty_placeholder)
        val checkInRecyclerView = requireView().findViewById<View>(ViewIds.check_in_recycler_view)
        if (isDataEmpty) {
            emptyStatePlaceholder.makeVisible()
            checkInRecyclerView.makeGone()
        } else {
            emptyStatePlaceholder.makeGone()
            checkInRecyclerView.makeVisible()
        }
    }

    private fun onCheckChangeListener(user: UserDomainModel, isChecked: Boolean) {
        // Adapter checkbox callback: checking a row checks the user in, unchecking checks them
        // out.
        if (isChecked) _viewModel.checkInUser(user) else _viewModel.checkOutUser(user)
    }

    private fun openQrReader() {
        // The extras carry the request code and the check-in source; the result comes back to
        // onActivityResult under the same code.
        val qrIntent = Intent(context, QrReaderActivity::class.java).apply {
            putExtra("extra_qr_request_code", CHECK_IN_REQUEST_CODE)
            putExtra("extra_check_in_source", navArgs.checkInSource)
        }
        startActivityForResult(qrIntent, CHECK_IN_REQUEST_CODE)
    }

    private fun updateFragmentState(state: CheckInUIModel?) {
        // PaginationMetaUpdated and null reach the else branch and are ignored; pagination meta is
        // handled through filtersState.
        when (state) {
            CheckInUIModel.CheckInSuccess -> {
                val message = getString(R.string.admin_check_in_success_message)
                showSnackbar(message, R.color.snackbar_green_background_color)
            }
            CheckInUIModel.CheckOutSuccess -> {
                val message = getString(R.string.admin_check_out_success_message)
                showSnackbar(message, R.color.snackbar_green_background_color)
            }
            CheckInUIModel.ConnectionRefreshed -> onConnectionRefreshed()
            CheckInUIModel.RefreshStopped -> stopRefreshing()
            else -> Unit
        }
    }

    private fun updateNetworkState(state: NetworkUIModel?) {
        // Not-found and error states open a dismissible dialog. Every other state, null included,
        // goes to setAppBarListener.
        when (state) {
            is NetworkUIModel.DataNotFound -> showMessage(state.message)
            is NetworkUIModel.ErrorMessage -> showMessage(state.message)
            else -> setAppBarListener(state)
        }
    }

    private fun showMessage(message: String) {
        AlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun updatePaginationMeta(meta: CheckInUIModel.PaginationMetaUpdated?) {
        // Clearing isLoading here is what lets Paginator or loadMore request the next page.
        if (meta != null) {
            hasLoadedAllItems = meta.hasLoadedAllItems
            lastUserId = meta.lastUserId
            isLoading = false
        }
    }

    private fun onConnectionStatusChanged(isOnline: Boolean?) {
        // A null status changes nothing; false shows an offline snackbar that stays until a true
        // status hides it.
        isOnline?.let { if (it) hideOfflineSnackbar() else showPermanentOfflineSnackbar() }
    }

    private fun stopRefreshing() {
        // Clears isLoading as well. onConnectionRefreshed only hides the spinner.
        isLoading = false
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.check_in_swipe_refresh_layout).isRefreshing = false
    }

    private fun onConnectionRefreshed() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.check_in_swipe_refresh_layout).isRefreshing = false
        val message = getString(R.string.connection_refreshed_successfully)
        showSnackbar(message, R.color.snackbar_green_background_color)
    }

    companion object {
        /**
         * Used both as the QR intent extra and as the startActivityForResult code matched in
         * onActivityResult.
         */
        private const val CHECK_IN_REQUEST_CODE: Int = 24424
    }
}
