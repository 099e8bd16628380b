package com.quaderel.app.ui.global.joinevent

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.navArgs
import app.viewmodel.ViewModelFactory
import base.BaseActivity
import com.quaderel.app.extension.loadImage
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.showOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.ui.global.joinevent.access.AccessCodePopup
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListDialogFragment
import com.quaderel.domain.event.model.EventDomainModel
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState
import pl.icevents.events.R
import progressoverlay.LoadingIndicator
import javax.inject.Inject

/**
 * Opens or joins the event chosen on the dashboard (or in search). The event card shares its
 * transition name with the tapped list item. The join itself is run by [JoinEventViewModel]; this
 * screen asks for the access code or offers the whitelist request when the view model says so, and
 * once the event is stored as the current one it tells MainActivity through the callbacks from the
 * arguments (MainActivity reloads the current event on its next resume) and finishes.
 */
class JoinEventActivity : BaseActivity(), HasSupportFragmentInjector,
    AccessCodePopup.AccessCodeSubmitListener {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: JoinEventActivityArgs by navArgs()

    private val event: EventDomainModel get() = navArgs.event

    private var accessCodePopup: AccessCodePopup? = null

    /**
     * Set once the event is joined, or the join is abandoned on purpose, so dismissing the popup or
     * the whitelist dialog afterwards does not finish the screen a second time.
     */
    private var isLeaving = false

    /**
     * The flags of the last join request, repeated after an accepted access code.
     */
    private var lastAttended = false
    private var lastOnEventDetails = false

    private val joinEventViewModel: JoinEventViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[JoinEventViewModel::class.java].apply {
            observe(state, ::onStateChanged)
            observe(errorHandler, ::onNetworkStateChanged)
        }
    }

    /**
     * Shows the progress bar and the waiting label while the join chain runs; the view model posts
     * Loading and Success to its loadingErrorHandler.
     */
    private val progressIndicator = object : LoadingIndicator {
        override fun show() {
            findViewById<Button>(R.id.join_event_join_button).makeGone()
            findViewById<ProgressBar>(R.id.join_event_progress_bar).makeVisible()
            if (findViewById<TextView>(R.id.join_event_waiting_label).text.isNullOrEmpty()) {
                showWaitingLabel(WaitingLabel.DownloadingAgenda)
            }
        }

        override fun hide() {
            findViewById<ProgressBar>(R.id.join_event_progress_bar).makeGone()
        }
    }

    private val whiteListDialogCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
            // Cancelling the whitelist request leaves nothing to join, so the screen closes too.
            if (fragment is WhiteListDialogFragment) {
                leaveWithoutJoining()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_event)

        bindEvent(event)
        setupListeners()
        NetworkLoadingObserver(this, progressIndicator, joinEventViewModel.loadingErrorHandler)
        supportFragmentManager.registerFragmentLifecycleCallbacks(whiteListDialogCallbacks, false)

        // A recreated screen keeps its view model, whose join is already running or done.
        if (savedInstanceState == null) {
            joinEvent(attended = false, onEventDetails = false)
        }
    }

    override fun onDestroy() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(whiteListDialogCallbacks)
        accessCodePopup?.setOnDismissListener(null)
        accessCodePopup?.dismiss()
        super.onDestroy()
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> =
        fragmentDispatchingAndroidInjector

    override fun onAccessCodeSubmitted(eventId: Int, accessCode: String) {
        joinEventViewModel.submitAccessCode(eventId, accessCode)
    }

    override fun onBackPressed() {
        leaveWithoutJoining()
    }

    private fun bindEvent(event: EventDomainModel) {
        // The names match the ones the dashboard's event card sets for the shared-element
        // transition ("join_activity_transition_<id>" and the same with "_logo").
        navArgs.transitionKey?.let {
            findViewById<LinearLayout>(R.id.join_event_card).transitionName = it
            findViewById<ImageView>(R.id.join_event_logo).transitionName = it + "_logo"
        }
        event.logo?.let {
            findViewById<ImageView>(R.id.join_event_logo).loadImage(it.thumbnail200Url)
        }
        findViewById<TextView>(R.id.join_event_title).text = event.title
        findViewById<TextView>(R.id.join_event_date).text = event.formattedDate
        findViewById<TextView>(R.id.join_event_place).text = event.placeAddress
    }

    private fun setupListeners() {
        findViewById<Button>(R.id.join_event_join_button).setText(R.string.join_event_join)
        findViewById<ImageView>(R.id.join_event_close_button).setOnClickListener {
            leaveWithoutJoining()
        }
        // The button is the user's own decision to attend, made on this details screen, so the
        // view model joins without asking for it again.
        findViewById<Button>(R.id.join_event_join_button).setOnClickListener {
            joinEvent(attended = true, onEventDetails = true)
        }
    }

    private fun joinEvent(attended: Boolean, onEventDetails: Boolean) {
        lastAttended = attended
        lastOnEventDetails = onEventDetails
        joinEventViewModel.joinEvent(event, attended, onEventDetails)
    }

    private fun onStateChanged(state: JoinEventState?) {
        when (state) {
            // The event is stored as the current one and its work is started.
            is JoinEventState.Idle -> onEventJoined()
            // The event waits for the user's decision: the details and the join button are shown.
            is JoinEventState.Completed -> showJoinButton()
            // The event has no components yet; the join goes on without them.
            is JoinEventState.Loading -> progressIndicator.show()
            // The access code was accepted and stored, so the join is repeated with it.
            is JoinEventState.Error -> {
                dismissAccessCodePopup()
                joinEvent(lastAttended, lastOnEventDetails)
            }
            is JoinEventState.AccessCodeRequired -> showAccessCodePopup(state.withErrorMessage)
            is JoinEventState.ProgressUpdate -> showProgress(state.percentage)
            is JoinEventState.ChangeWaitingLabel -> showWaitingLabel(state.label)
            is JoinEventState.ShowWhiteListDialog -> showWhiteListDialog()
            null -> Unit
        }
    }

    private fun onNetworkStateChanged(networkState: NetworkState?) {
        val root = findViewById<CoordinatorLayout>(R.id.join_event_root)
        when (networkState) {
            is NetworkState.ErrorMessage ->
                showSnackbar(networkState.message, R.color.snackbar_red_background_color, root)
            is NetworkState.NotAuthorized ->
                showSnackbar(networkState.message, R.color.snackbar_red_background_color, root)
            is NetworkState.NotAuthenticated ->
                showSnackbar(networkState.message, R.color.snackbar_red_background_color, root)
            is NetworkState.DataNotFound ->
                showSnackbar(networkState.message, R.color.snackbar_red_background_color, root)
            is NetworkState.Offline -> showOfflineSnackbar(root)
            is NetworkState.ServerUnavailable -> showSnackbar(
                getString(R.string.error_server_unavailable),
                R.color.snackbar_red_background_color,
                root
            )
            else -> return
        }
        // A failed join can be tried again from the details screen.
        showJoinButton()
    }

    private fun showJoinButton() {
        progressIndicator.hide()
        findViewById<TextView>(R.id.join_event_waiting_label).text = ""
        findViewById<Button>(R.id.join_event_join_button).makeVisible()
    }

    private fun showProgress(percentage: Int) {
        findViewById<ProgressBar>(R.id.join_event_progress_bar).apply {
            makeVisible()
            isIndeterminate = false
            progress = percentage
        }
    }

    private fun showWaitingLabel(label: WaitingLabel) {
        findViewById<TextView>(R.id.join_event_waiting_label).setText(toWaitingText(label))
    }

    private fun toWaitingText(label: WaitingLabel): Int = when (label) {
        WaitingLabel.DownloadingAgenda -> R.string.join_event_downloading_agenda
        WaitingLabel.HoldOn -> R.string.join_event_hold_on
        WaitingLabel.AlmostThere -> R.string.join_event_almost_there
        WaitingLabel.CantWaitHuh -> R.string.join_event_cant_wait_huh
        WaitingLabel.Done -> R.string.join_event_done
    }

    /**
     * One popup at a time: a rejected code only marks the error on the popup already shown.
     */
    private fun showAccessCodePopup(withErrorMessage: Boolean) {
        progressIndicator.hide()
        val shownPopup = accessCodePopup
        if (shownPopup != null) {
            if (withErrorMessage) shownPopup.resetError()
            return
        }
        val popupView = layoutInflater.inflate(R.layout.popup_access_code, null)
        val popup = AccessCodePopup.create(this, this, event.id, popupView)
        popup.isTouchable = true
        popup.setBackgroundDrawable(ColorDrawable())
        if (withErrorMessage) {
            popup.resetError()
        }
        // Closing the popup without a valid code gives up the join.
        popup.setOnDismissListener {
            accessCodePopup = null
            leaveWithoutJoining()
        }
        accessCodePopup = popup
        val root = findViewById<View>(R.id.join_event_root)
        // The popup needs the window token, which the root has only once it is attached.
        root.post {
            if (!isLeaving && accessCodePopup === popup) {
                popup.showAtLocation(root, Gravity.CENTER, 0, 0)
            }
        }
    }

    private fun dismissAccessCodePopup() {
        accessCodePopup?.let {
            // The code was accepted, so closing the popup must not end the join.
            it.setOnDismissListener(null)
            accessCodePopup = null
            it.dismiss()
        }
    }

    private fun showWhiteListDialog() {
        progressIndicator.hide()
        if (supportFragmentManager.findFragmentByTag(WHITE_LIST_DIALOG_TAG) == null) {
            WhiteListDialogFragment(event.id, ::onWhiteListRequestSent)
                .show(supportFragmentManager, WHITE_LIST_DIALOG_TAG)
        }
    }

    private fun onWhiteListRequestSent() {
        Toast.makeText(this, R.string.join_event_white_list_request_sent, Toast.LENGTH_LONG).show()
        leaveWithoutJoining()
    }

    private fun onEventJoined() {
        if (isLeaving) return
        isLeaving = true
        showWaitingLabel(WaitingLabel.Done)
        // MainActivity loads the new current event when it resumes after this screen.
        navArgs.mainActivityCallbacks.onNavigationRequested()
        finish()
    }

    private fun leaveWithoutJoining() {
        if (isLeaving) return
        isLeaving = true
        finish()
    }

    companion object {
        private const val WHITE_LIST_DIALOG_TAG = "white_list_dialog"
    }
}
