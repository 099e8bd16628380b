/*
 * Shows the gamification screen for the component given in the navigation arguments, where the
 * user can scan a QR code or show their own. On attach it injects dependencies, starts screen-time
 * tracking and logs the display. onCreate hands the arguments to the view model. onActivityCreated
 * titles the app bar, ties the loading overlay to network state, colors and wires the buttons, and
 * may open the intro popup. An OK scan result for the scan button's request code goes to the view
 * model, whose NavigateToTimer event leads to the timer. _eventColors is set only while the
 * buttons are colored, so both popups need setupViews to have run first.
 */
package com.quaderel.app.ui.event.gamification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import analytics.AppAnalytics
import com.google.android.material.button.MaterialButton
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.navigation.directions.ViewIds
import app.viewmodel.ViewModelFactory

class GamificationFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val args: GamificationFragmentArgs by navArgs()

    /**
     * Copied from the main view model in applyColorsToButtons and handed to both popups; reading
     * it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var _eventColors: EventColorsDomainModel

    private val _loadingScreen by lazy { ActivityProgressOverlay(this) }
    /**
     * Built on first access, which is setArgs in onCreate, so the uiEvents and networkState
     * observers are registered once, when the view model is first fetched.
     */
    private val _gamificationViewModel: GamificationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[GamificationViewModel::class.java].apply {
            this@GamificationFragment.observe(uiEvents, ::updateFragmentState)
            this@GamificationFragment.observe(networkState, ::updateNetworkState)
        }
    }

    /**
     * Scoped to the activity, so it holds the event colors shared by that activity's screens;
     * activity!! throws if this is read while detached.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    private val viewTag: ViewTag.GamificationViewTag
        get() = ViewTag.GamificationViewTag

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater
        .inflate(R.layout.fragment_gamification, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setAppBarTitle(args.component.label)

        NetworkLoadingObserver(this, _loadingScreen, _gamificationViewModel.networkState)
        setupViews()
        onViewsReady()

        // True while the view model's IndexChecker does not allow this component's id; the popup
        // reads _eventColors, which setupViews has just set.
        if (_gamificationViewModel.shouldShowGamificationIntro()) {
            navigateToInfoPopup()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before onCreate, where viewModelFactory is
        // first needed to build the view model.
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.Builder(viewTag)
            .setItemId(args.component.id)
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag, args.component.id)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _gamificationViewModel.setArgs(args)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 24420 is the request code of the scan button; its result opens the timer
            when (requestCode) {
                24419 -> showSnackbar("Yay! Success", R.color.snackbar_green_background_color)
                // Requires the result intent to carry a "RQ_result" string; a missing intent or
                // extra throws.
                24420 -> _gamificationViewModel.loadScannedUser(data!!.getStringExtra("RQ_result")!!)
            }
        }
    }

    private fun setupViews() {
        applyColorsToButtons()
        // Safe calls skip the info listener when the activity or its app bar is absent, but the
        // button casts below need view to exist.
        activity?.findViewById<MeetingAppBar>(ViewIds.meeting_app_bar)?.setOnInfoClickListener {
            navigateToInfoPopup()
        }

        (view?.findViewById<View>(ViewIds.gamification_scan_button) as MaterialButton).setOnClickListener {
            startQrReader(24420)
        }
        (view?.findViewById<View>(ViewIds.gamification_show_qr_button) as MaterialButton).setOnClickListener {
            navigateToQrPopup()
        }
    }

    private fun onViewsReady() {}

    private fun applyColorsToButtons() {
        // Requires the main view model to already hold event colors; null throws.
        _eventColors = _mainViewModel.eventColors!!
        // Color.parseColor takes forms such as "#RRGGBB": "#FF0000" gives opaque red 0xFFFF0000,
        // and anything unparseable throws IllegalArgumentException.
        val mainColor = Color.parseColor(_eventColors.mainColor)
        val mainTextColor = Color.parseColor(_eventColors.mainTextColor)

        (view?.findViewById<View>(ViewIds.gamification_scan_button) as MaterialButton).apply {
            // Both buttons get the same styling: main color as background, main text color for
            // both text and icon.
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)
            iconTint = ColorStateList.valueOf(mainTextColor)
        }

        (view?.findViewById<View>(ViewIds.gamification_show_qr_button) as MaterialButton).apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)
            iconTint = ColorStateList.valueOf(mainTextColor)
        }
    }

    private fun startQrReader(requestCode: Int) {
        Intent(context, QrReaderActivity::class.java).apply {
            // The request code goes both into the extra and to startActivityForResult, so
            // onActivityResult receives the same code.
            putExtra("extra_qr_request_code", requestCode)
        }.also { startActivityForResult(it, requestCode) }
    }

    private fun navigateToInfoPopup() {
        navigate(GamificationFragmentDirections.actionToGamificationInfoPopup(eventColors = _eventColors))
    }

    private fun navigateToQrPopup() {
        navigate(GamificationFragmentDirections.actionToGamificationQrPopup(eventColors = _eventColors))
    }

    private fun navigateToTimer(user: UserDomainModel) {
        // The timer receives the scanned user and this screen's component.
        navigate(GamificationFragmentDirections.actionToGamificationTimerFragment(user, args.component))
    }

    private fun updateNetworkState(networkState: NetworkUIModel) {
        setAppBarListener(networkState)
    }

    private fun updateFragmentState(state: GamificationUIModel) {
        // Other states are ignored; NavigateToTimer is the only subtype the sealed class declares.
        if (state is GamificationUIModel.NavigateToTimer) navigateToTimer(state.user)
    }
}
