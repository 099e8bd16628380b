/*
 * Shows the incoming friend invitations in a list and lets the user accept or cancel them, open a
 * profile, or pull to refresh. The invitations view model feeds the list, one-shot outcomes and
 * network state through LiveData observers. Those observers are registered the first time its lazy
 * property is read. The activity-scoped pusher view model adds a refresh on socket loading events.
 * Silent refreshes run when the fragment becomes visible, when connectivity returns before the
 * first load, and on those socket events, while pull-to-refresh asks for a reported outcome that
 * stops the spinner.
 */
package com.quaderel.app.ui.global.friends.invitations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showSnackbar
import app.friends3.InvitationStatus
import app.navigation.directions.GlobalNavigationDirections
import app.ui.VisibilityAwareFragment
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.pusher.PusherMessageModel
import app.di.PusherViewModel
import com.quaderel.app.ui.widget.userlist.invitations.InvitationsAdapter
import app.viewmodel.ViewModelFactory
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import progressoverlay.ActivityProgressOverlay
import androidx.core.content.ContextCompat as ContextColors
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import pl.icevents.events.R

/**
 * Passed to the adapter as the row listener, so row taps land in the InvitationsUserActions
 * overrides below.
 */
class InvitationsFragment : VisibilityAwareFragment(), InvitationsUserActions {

    companion object {
        /**
         * Builds the fragment with no arguments; everything it shows comes from the view models.
         */
        fun create() = InvitationsFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created in setupRecyclerView and written by submitInvitations, so the list must be set up
     * before the first invitations are handled.
     */
    private lateinit var _invitationsRecyclerAdapter: InvitationsAdapter
    /**
     * Set to true by the first delivered list and never reset, so later connectivity changes no
     * longer start loads.
     */
    private var isLoaded = false
    /**
     * Keeps onConnectionStatusChanged from starting a second load while one is pending; cleared
     * when a list arrives or a pull-to-refresh fails.
     */
    private var isRefreshing = false

    /**
     * The first read both creates the view model and subscribes the fragment to its four streams,
     * so it must not happen before viewModelFactory is injected.
     */
    private val _invitationsViewModel: InvitationsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[InvitationsViewModel::class.java].also {
            observe(it.invitations, ::submitInvitations)
            observe(it.uiState, ::updateInvitationsFragmentState)
            observe(it.acceptNetworkObserver, ::updateNetworkState)
            observe(it.resourceProvider, ::onConnectionStatusChanged)
        }
    }

    private val _mainViewModel by lazy {
        // Scoped to the activity rather than this fragment; only its eventColors is read here.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Also activity-scoped; its socket stream is observed only after this property is first read.
     */
    private val _pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java].also {
            observe(it.stateLiveData, ::updateInvitationsOnSocketMessage)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any lazy view
        // model is read.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val networkProgressOverlay = ActivityProgressOverlay(this)
        // This read also runs the view model's lazy setup; the loading observer watches
        // cancelNetworkObserver, which accept and cancel requests both report to.
        NetworkLoadingObserver(this, networkProgressOverlay, _invitationsViewModel.cancelNetworkObserver)

        // Builds the list and its adapter, which submitInvitations needs.
        setupRefreshListener()
        // Without this read no socket loading event would refresh the list.
        _pusherViewModel // make  sure it's initialized
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_invitations, container, false)
    }

    override fun onAcceptInvitation(user: UserDomainModel) {
        _invitationsViewModel.acceptInvitation(user)
    }

    override fun onUserClicked(user: UserDomainModel) {
        navigate(
            GlobalNavigationDirections.actionGlobalUserProfileFragment(
                user.id
            )
        )
    }

    override fun onCancelInvitation(user: UserDomainModel) {
        _invitationsViewModel.cancelInvitation(user)
    }

    override fun onVisibilityLost() {
        // do nothing
    }

    override fun onVisibilityGained() {
        // Each time the fragment becomes visible the invitations reload silently, with no spinner
        // outcome or snackbar.
        _invitationsViewModel.refreshInvitations(false)
    }

    // Loads the invitations once the connection is back, unless they are already loaded or loading
    private fun onConnectionStatusChanged(isConnected: Boolean?) {
        if (!isConnected!! || isLoaded || isRefreshing) {
            return
        }

        // Marking the load as running first makes further connectivity updates return early until
        // it finishes.
        isRefreshing = true
        _invitationsViewModel.refreshInvitations(false)
    }

    private fun hideRefreshing() {
        isRefreshing = false
        // Clears the flag as well as the spinner, since a failed refresh delivers no list for
        // submitInvitations to reset it.
        view!!.findViewById<SwipeRefreshLayout>(R.id.invitations_swipe_refresh_layout).isRefreshing =
            false
    }

    private fun showRefreshedMessage() {
        // Only the spinner is stopped here; isRefreshing is left to submitInvitations.
        view!!.findViewById<SwipeRefreshLayout>(R.id.invitations_swipe_refresh_layout).isRefreshing =
            false
        showSnackbar(
            resources.getString(R.string.connection_refreshed_successfully),
            R.color.snackbar_green_background_color
        )
    }

    private fun setupRecyclerView(eventColors: EventColorsDomainModel?) {
        view!!.findViewById<RecyclerView>(R.id.invitations_recycler_view).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.invitations_recycler_view).isNestedScrollingEnabled =
            false
        view!!.findViewById<RecyclerView>(R.id.invitations_recycler_view).addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                .apply {
                    setDrawable(
                        ContextColors.getDrawable(
                            context!!,
                            R.drawable.item_space_divider_1dp
                        )!!
                    )
                }
        )

        // eventColors comes from the main view model and may be null.
        _invitationsRecyclerAdapter = InvitationsAdapter(
            context!!,
            this,
            eventColors
        )
        view!!.findViewById<RecyclerView>(R.id.invitations_recycler_view).adapter =
            _invitationsRecyclerAdapter
    }

    private fun setupRefreshListener() {
        setupRecyclerView(_mainViewModel.eventColors)

        view!!.findViewById<SwipeRefreshLayout>(R.id.invitations_swipe_refresh_layout)
            .setOnRefreshListener {
                // Passing true asks the view model to report Refreshed or RefreshFailed, which is
                // what stops this spinner.
                _invitationsViewModel.refreshInvitations(true)
            }
    }

    private fun submitInvitations(invitations: List<InvitationStatus>?) {
        isLoaded = true
        isRefreshing = false

        _invitationsRecyclerAdapter.itemList = invitations!!

        val emptyView = view!!.findViewById<View>(R.id.invitations_placeholder_container)
        val usersRecyclerView = view!!.findViewById<View>(R.id.invitations_recycler_view)
        // An empty list shows the placeholder and hides the recycler view; one or more items do
        // the reverse.
        if (invitations.isEmpty()) {
            emptyView.makeVisible()
            usersRecyclerView.makeGone()
        } else {
            emptyView.makeGone()
            usersRecyclerView.makeVisible()
        }
    }

    private fun updateInvitationsFragmentState(state: InvitationsUIModel) {
        // Accepted and Cancelled each show a green snackbar; Refreshed stops the spinner with a
        // success snackbar, while RefreshFailed only stops it.
        when (state) {
            is InvitationsUIModel.Accepted -> {
                showSnackbar(
                    getString(R.string.invitation_accepted),
                    R.color.snackbar_green_background_color
                )
            }
            is InvitationsUIModel.Cancelled -> {
                showSnackbar(
                    getString(R.string.invitation_cancelled),
                    R.color.snackbar_green_background_color
                )
            }
            is InvitationsUIModel.Refreshed -> {
                showRefreshedMessage()
            }
            is InvitationsUIModel.RefreshFailed -> {
                hideRefreshing()
            }
        }
    }

    private fun updateInvitationsOnSocketMessage(pusherMessage: PusherMessageModel) {
        // Other socket message types are ignored; a loading event triggers a silent reload.
        if (pusherMessage is PusherMessageModel.LoadingEvent) {
            _invitationsViewModel.refreshInvitations(false)
        }
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        // Network states from acceptNetworkObserver are handed on to the app bar.
        setAppBarListener(state)
    }
}
