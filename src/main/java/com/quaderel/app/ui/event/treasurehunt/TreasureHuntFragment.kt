/*
 * Shows a treasure hunt component: a leaderboard list, the current user's points and place, and a
 * scan button that opens a QR reader whose successful result triggers a reload. Lifecycle order
 * drives setup. onAttach injects dependencies and starts analytics, and onCreate passes the
 * navigation args to the view model. onActivityCreated then colors and wires the views, may route
 * to an onboarding popup, and finally starts pusher observation. Data comes back through LiveData
 * observers registered when each lazy view model is first read, and swipe, placeholder taps,
 * reconnection and QR success all reload through refreshLeaderBoard.
 */
package com.quaderel.app.ui.event.treasurehunt

import com.quaderel.app.ui.event.isOnboardingVisible
import com.quaderel.app.ui.event.isLegendVisible
import com.quaderel.app.ui.event.name
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.hideOfflineSnackbar
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.treasurehunt.leaderboard.TreasureHuntLeaderBoardAdapter
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntTreasuresParcelable
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.pusher.PusherMessageModel
import app.di.PusherViewModel
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import componentinfo.ComponentInfoMapper
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import androidx.core.content.ContextCompat as ContextColors
import analytics.AppAnalytics
import app.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntUiEvent as TreasureHuntUIModel

/**
 * Uses one fragment-scoped view model plus MainViewModel and PusherViewModel scoped to the host
 * activity, so those two are shared with the activity and outlive this fragment.
 */
class TreasureHuntFragment : Fragment() {

    /**
     * Set by the injector in onAttach; every lazy view model below reads it, so none of them may
     * be touched before onAttach.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val treasureHuntArgs: TreasureHuntFragmentArgs by navArgs()

    private val viewTag = ViewTag.TreasureHuntViewTag

    /**
     * Parsed from the navigation argument's component on first read; its flags gate the onboarding
     * popup and the app bar info button, and it is passed into both popups.
     */
    private val _componentInfo: ComponentInfoDomainModel.TreasureHunt by lazy {
        ComponentInfoMapper.toTreasureHuntInfo(treasureHuntArgs.component)
    }

    /**
     * The first read creates the view model and registers all six observers with this fragment as
     * owner; uiState and loadingState both feed updateFragmentState.
     */
    private val _treasureHuntViewModel: TreasureHuntViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(TreasureHuntViewModel::class.java).also {
            observe(this, it.uiState, ::updateFragmentState)
            observe(this, it.loadingState, ::updateFragmentState)
            observe(this, it.errorHandler, ::updateNetworkState)
            observe(this, it.leaderBoard, ::onLeaderBoardUpdate)
            observe(this, it.singleEntry, ::onCurrentUserResultUpdate)
            observe(this, it.resourceProvider, ::onConnectionStatusChange)
        }
    }

    /**
     * Read only in applyEventColors, which expects eventColors to already be set; the !! there
     * throws if it is null.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Its observer is registered only when onActivityCreated touches this property at its very
     * end, so pusher messages are forwarded only after views and colors are set up.
     */
    private val _pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(PusherViewModel::class.java).also {
            observe(this, it.stateLiveData, ::updateComponent)
        }
    }

    /**
     * Assigned in applyEventColors; setupRecyclerView and both popup navigations read it, so it
     * must be set before them.
     */
    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * Created in setupRecyclerView; onLeaderBoardUpdate submits to it, so it must exist before the
     * first leaderboard emission reaches this fragment.
     */
    private lateinit var _leaderBoardRecyclerAdapter: TreasureHuntLeaderBoardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy property here creates the view model and its observers before any view
        // exists, then hands it the navigation arguments.
        _treasureHuntViewModel.setArgs(treasureHuntArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_treasure_hunt, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setAppBarTitle(treasureHuntArgs.component.name)
        // Hidden up front; updateAppBarInfo shows it again on ShowContent, but only when the
        // legend flag is set.
        activity?.findViewById<MeetingAppBar>(ViewIds.meeting_app_bar)?.hideInfoButton()

        // Binds a progress overlay to the view model's secondary error handler for this fragment;
        // the instance is not kept in a field.
        NetworkLoadingObserver(this, ActivityProgressOverlay(this), _treasureHuntViewModel.secondaryErrorHandler)

        // Must run before the onboarding check, because navigateToHuntDetails passes _eventColors,
        // which applyEventColors assigns.
        setupViews()

        // Needs both the component flag and the view model's own check; the onboarding is marked
        // shown before navigating.
        if (_componentInfo.isOnboardingVisible && _treasureHuntViewModel.shouldShowOnboarding()) {
            _treasureHuntViewModel.markOnboardingShown()
            navigateToHuntDetails()
        }

        // Touching the lazy property starts observing pusher updates.
        _pusherViewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Reacts only to a successful result for this request code; cancelled scans and other
            // codes are ignored silently.
            requestCode == RC_QR_READER && resultCode == Activity.RESULT_OK -> {
                showSnackbar(
                    getString(R.string.treasure_hunt_qr_scan_success),
                    R.color.snackbar_green_background_color
                )
                refreshLeaderBoard(false)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach and the analytics calls so viewModelFactory is set
        // before any lazy view model can be read.
        FragmentInjector.inject(this)

        // Screen-on time and the display event are both keyed by viewTag and the component id.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(treasureHuntArgs.component.id)
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(
            viewTag,
            treasureHuntArgs.component.id
        )

        super.onAttach(context)
    }

    private fun updateAppBarInfo() {
        // Only ever shows the button; hiding it happens once, in onActivityCreated.
        if (_componentInfo.isLegendVisible) {
            activity?.findViewById<MeetingAppBar>(ViewIds.meeting_app_bar)?.showInfoButton()
        }
    }

    private fun openQrReader() {
        val intent = Intent(context, QrReaderActivity::class.java)
        // The request code also travels as an extra, next to being used for
        // startActivityForResult.
        intent.putExtra("extra_qr_request_code", RC_QR_READER)
        startActivityForResult(intent, RC_QR_READER)
    }

    /**
     * isSwipeRefreshing reaches only loadLeaderBoard; treasures always reload the same way.
     */
    private fun refreshLeaderBoard(isSwipeRefreshing: Boolean) {
        _treasureHuntViewModel.loadTreasures()
        _treasureHuntViewModel.loadLeaderBoard(isSwipeRefreshing)
    }

    private fun navigateToUserProfile(user: UserDomainModel) {
        navigate(
            GlobalNavigationDirections.actionGlobalUserProfileFragment(user.id)
        )
    }

    private fun onConnectionStatusChange(isConnected: Boolean?) {
        // A null status does nothing. True hides the offline snackbar and reloads, while false
        // shows a snackbar that stays up until a later true.
        isConnected?.let {
            if (it) {
                hideOfflineSnackbar()
                refreshLeaderBoard(false)
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    private fun onCurrentUserResultUpdate(currentUserResult: TreasureHuntLeaderBoardEntryDomainModel?) {
        // A null entry leaves the previous points and place text unchanged.
        if (currentUserResult != null) {
            requireView().findViewById<TextView>(ViewIds.treasure_hunt_points_text_view).text =
                currentUserResult.points.toString()
            requireView().findViewById<TextView>(ViewIds.treasure_hunt_place_text_view).text =
                currentUserResult.place.toString()
        }
    }

    private fun onLeaderBoardUpdate(leaderBoard: List<TreasureHuntLeaderBoardEntryDomainModel>?) {
        // Null is submitted too. isNullOrEmpty treats null and an empty list alike, so either
        // hides the list and shows the tappable placeholder, while one entry shows the list.
        _leaderBoardRecyclerAdapter.submitList(leaderBoard)

        if (leaderBoard.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(ViewIds.treasure_hunt_recycler_view).makeGone()
            requireView().findViewById<EmptyStatePlaceholder>(ViewIds.treasure_hunt_empty_placeholder).makeVisible()
        } else {
            requireView().findViewById<RecyclerView>(ViewIds.treasure_hunt_recycler_view).makeVisible()
            requireView().findViewById<EmptyStatePlaceholder>(ViewIds.treasure_hunt_empty_placeholder).makeGone()
        }
    }

    private fun hideRefreshing() {
        // Stops the spinner with no feedback; onRefreshSuccess does the same and adds a green
        // snackbar.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.treasure_hunt_swipe_refresh_layout).isRefreshing = false
    }

    private fun onRefreshSuccess() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.treasure_hunt_swipe_refresh_layout).isRefreshing = false
        showSnackbar(
            getString(R.string.connection_refreshed_successfully),
            R.color.snackbar_green_background_color
        )
    }

    private fun applyEventColors() {
        _eventColors = _mainViewModel.eventColors!!

        // Color.parseColor throws IllegalArgumentException on a malformed color string. The main
        // color tints the button background, and the text color is used for both its label and its
        // icon.
        val mainColor = Color.parseColor(_eventColors.mainColor)
        val textColor = Color.parseColor(_eventColors.mainTextColor)

        val scanButton = requireView().findViewById<MaterialButton>(ViewIds.treasure_hunt_scan_button)
        scanButton.backgroundTintList = ColorStateList.valueOf(mainColor)
        scanButton.setTextColor(textColor)
        scanButton.iconTint = ColorStateList.valueOf(textColor)
    }

    private fun setupListeners() {
        // The app bar is looked up in the activity; if it is absent, the info listener is simply
        // not set.
        activity
            ?.findViewById<MeetingAppBar>(ViewIds.meeting_app_bar)
            ?.setOnInfoClickListener {
                showTreasureListPopup()
            }

        requireView().findViewById<MaterialButton>(ViewIds.treasure_hunt_scan_button).setOnClickListener {
            openQrReader()
        }

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.treasure_hunt_swipe_refresh_layout)
            .setOnRefreshListener { refreshLeaderBoard(true) }

        requireView().findViewById<EmptyStatePlaceholder>(ViewIds.treasure_hunt_empty_placeholder)
            .setOnClickListener { refreshLeaderBoard(false) }
    }

    private fun setupRecyclerView() {
        // The adapter's click callback supplies a user, whose id opens that user's profile.
        _leaderBoardRecyclerAdapter = TreasureHuntLeaderBoardAdapter(
            _eventColors,
            { entry -> navigateToUserProfile(entry) }
        )

        // Seeds the new adapter with any leaderboard already loaded, so the list is not blank
        // until the next emission.
        _treasureHuntViewModel.leaderBoard.value?.let {
            _leaderBoardRecyclerAdapter.submitList(it)
        }

        val chatRecyclerView = requireView().findViewById<RecyclerView>(ViewIds.treasure_hunt_recycler_view)
        val dividerItemDecoration = DividerItemDecoration(
            chatRecyclerView.context,
            DividerItemDecoration.VERTICAL
        )
        // Replaces the default divider with a 1dp spacing drawable; both !! assertions throw if
        // the context or drawable is missing.
        val divider = ContextColors.getDrawable(chatRecyclerView.context!!, R.drawable.item_space_divider_1dp)
        dividerItemDecoration.setDrawable(divider!!)
        chatRecyclerView.addItemDecoration(dividerItemDecoration)
        chatRecyclerView.adapter = _leaderBoardRecyclerAdapter
    }

    private fun setupViews() {
        // Clips the container's children to its outline shape.
        requireView().findViewById<ConstraintLayout>(ViewIds.treasure_hunt_container).clipToOutline = true
        // Order matters: the adapter built in setupRecyclerView takes _eventColors, which
        // applyEventColors assigns.
        applyEventColors()
        setupListeners()
        setupRecyclerView()
    }

    private fun navigateToHuntDetails() {
        val component = treasureHuntArgs.component
        navigate(
            TreasureHuntFragmentDirections.actionToOnboardingPopup(
                component.id,
                _componentInfo,
                _eventColors
            )
        )
    }

    private fun showTreasureListPopup() {
        // Does nothing while the view model holds no treasures, so an info tap before loading is
        // ignored.
        _treasureHuntViewModel.treasures?.let {
            val component = treasureHuntArgs.component
            navigate(
                TreasureHuntFragmentDirections.actionToPrizesPopup(
                    component.id,
                    _componentInfo,
                    _eventColors,
                    TreasureHuntTreasuresParcelable(it)
                )
            )
        }
    }

    private fun updateComponent(event: PusherMessageModel) {
        // Forwards each pusher message unchanged; the view model decides how it changes state.
        _treasureHuntViewModel.onEvent(event)
    }

    private fun updateFragmentState(state: TreasureHuntUIModel) {
        // ShowContent may reveal the info button, ShowLoading stops the swipe spinner and shows
        // the success snackbar, and ShowError only stops the spinner.
        when (state) {
            is TreasureHuntUIModel.ShowContent -> {
                updateAppBarInfo()
            }
            is TreasureHuntUIModel.ShowLoading -> {
                onRefreshSuccess()
            }
            is TreasureHuntUIModel.ShowError -> {
                hideRefreshing()
            }
        }
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        // Hands each network state to the app bar through the shared extension.
        setAppBarListener(state)
    }

    companion object {
        /**
         * Used for the intent extra and for startActivityForResult, and matched again in
         * onActivityResult.
         */
        private const val RC_QR_READER = 24421
    }
}
