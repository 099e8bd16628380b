/*
 * Runs a camera QR scanner whose behaviour depends on an integer request code read from the
 * launching intent. Once camera permission is granted, it builds a QREader over a new SurfaceView.
 * Each decoded string goes to onQrCodeScanned, which stops the camera, checks the text with
 * DeepLinkParser, and then returns it to the caller, shows an inline error panel, or passes it to
 * QrReaderViewModel. The view model's LiveData streams drive the rest: network states open
 * blocking dialogs, and UI states close the screen, show errors, restart scanning or move the
 * check-in frame. The permissionGranted and resultShown flags, plus the view model's in-progress
 * check, decide when the camera may start again.
 */
package com.quaderel.app.ui.qrreader

import analytics.AppAnalytics
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.WindowInsets
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import base.BaseActivity
import com.google.android.material.button.MaterialButton
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import network.observer.NetworkState.DataNotFound
import network.observer.NetworkState.ErrorMessage
import network.observer.NetworkState.NotAuthenticated
import network.observer.NetworkState.NotAuthorized
import network.observer.NetworkState.Offline
import network.observer.NetworkState.ServerUnavailable
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.hideOfflineSnackbar
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.qrreader.QrReaderUIModel.CheckInFrameState
import com.quaderel.app.ui.qrreader.QrReaderUIModel.CheckInSuccessState
import com.quaderel.app.ui.qrreader.QrReaderUIModel.CheckOutSuccessState
import com.quaderel.app.ui.qrreader.QrReaderUIModel.CloseScreenState
import com.quaderel.app.ui.qrreader.QrReaderUIModel.ErrorMessageState
import com.quaderel.app.ui.qrreader.QrReaderUIModel.InvalidCodeErrorState
import com.quaderel.app.ui.qrreader.QrReaderUIModel.InvalidCodeState
import com.quaderel.app.ui.qrreader.QrReaderUIModel.RestartScanningState
import com.quaderel.app.ui.widget.ConnectionSnackbar
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.user.UserDomainModel
import androidx.core.content.ContextCompat as ContextColors
import app.link.DeepLinkParser
import github.nisrulz.qreader.QRDataListener
import github.nisrulz.qreader.QREader
import dagger.android.AndroidInjection as ActivityInjector
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import pub.devrel.easypermissions.EasyPermissions
import app.navigation.directions.ViewIds.cameraContainer
import app.navigation.directions.ViewIds.checkInActionButton
import app.navigation.directions.ViewIds.checkInMessageText
import app.navigation.directions.ViewIds.checkInScanButton
import app.navigation.directions.ViewIds.checkInStatusIcon
import app.navigation.directions.ViewIds.checkInUserFrame
import app.navigation.directions.ViewIds.checkInUserPersonView
import app.navigation.directions.ViewIds.coordinatorLayout
import app.navigation.directions.ViewIds.descriptionText
import app.navigation.directions.ViewIds.rootLayout
import app.navigation.directions.ViewIds.scanAgainButton
import app.navigation.directions.ViewIds.scanErrorGroup
import app.navigation.directions.ViewIds.scanErrorMessage
import app.navigation.directions.ViewIds.scanErrorTitle
import app.navigation.directions.ViewIds.scanningGroup
import app.navigation.directions.ViewIds.successTitle
import app.viewmodel.ViewModelFactory

class QrReaderActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {
    /*
     * Logging tag
     */
    private val screenViewTag: ViewTag.QrCodeScannerViewTag
        get() = ViewTag.QrCodeScannerViewTag

    /*
     * ViewModel
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Observers are attached inside the lazy initializer, so they register on first access. That
     * access happens in onCreate, after injection has set viewModelFactory. Reading this property
     * before injection would throw on the uninitialized lateinit factory. loadingScreenLiveData
     * feeds both onNetworkStatusUpdate here and the NetworkLoadingObserver created in onCreate.
     */
    private val _qrReaderViewModel: QrReaderViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(QrReaderViewModel::class.java).apply {
                observe(this@QrReaderActivity, networkLiveData, ::onNetworkStatusUpdate)
                observe(this@QrReaderActivity, loadingScreenLiveData, ::onNetworkStatusUpdate)
                observe(this@QrReaderActivity, errorLiveData, ::onActivityStatusUpdated)
                observe(this@QrReaderActivity, singleEventLiveData, ::onActivityStatusUpdated)
            }
    }
    /**
     * Uses the same factory as the scanner view model. It is read only for eventColors in
     * applyEventColors.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
    }

    /*
     * View elements
     */
    private lateinit var _qrReader: QREader
    private lateinit var _surfaceView: SurfaceView
    private val _loadingScreen: ActivityProgressOverlay by lazy { ActivityProgressOverlay(this) }
    /**
     * Set only in onPermissionsGranted. Until then, resumeScanner and stopScanner do nothing,
     * because the reader does not exist yet.
     */
    private var permissionGranted = false
    /**
     * True while the scan error panel is visible. showScanError sets it and restartScanning clears
     * it. This keeps onResume and the dialog button from starting the camera underneath the panel.
     */
    private var resultShown = false
    var uiListener: ConnectionSnackbar? = null
    /**
     * Filled by the coordinator's insets listener. createCheckInFrameConstraints reads its top
     * inset to place the check-in frame below the status bar.
     */
    private lateinit var _insets: WindowInsets

    /*
     * Data
     */
    private var requestCode = -1

    /*
     * Life cycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is set before anything
        // touches the lazy view models.
        ActivityInjector.inject(this)
        ScreenOnTimeTimer.Builder(screenViewTag).build().attachTo(this)
        AppAnalytics.logDisplayScreen(screenViewTag)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr)
        // Bundle.getInt returns 0 when the key is absent. Such a code matches no case in
        // setupScreenForRequestCode, and onQrCodeScanned then returns any meeting link unchanged.
        requestCode = intent.extras!!.getInt("extra_qr_request_code")
        // These flags let the layout draw behind the system bars, which is why the window insets
        // are captured just below.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The listener only records the insets and passes them on unchanged, so the default inset
        // handling still runs.
        findViewById<CoordinatorLayout>(coordinatorLayout).setOnApplyWindowInsetsListener { _, insets ->
            _insets = insets
            insets
        }
        // Starts with the scanning group shown and the error group hidden.
        TransitionManager.beginDelayedTransition(findViewById(rootLayout))
        createScanningConstraints().applyTo(findViewById(rootLayout))
        NetworkLoadingObserver(this, _loadingScreen, _qrReaderViewModel.loadingScreenLiveData)
        // The result comes back through onRequestPermissionsResult, which EasyPermissions turns
        // into onPermissionsGranted or onPermissionsDenied. The code passed here is separate from
        // the requestCode field that selects scan behaviour.
        EasyPermissions.requestPermissions(
            this, getString(R.string.camera_rationale),
            6969, Manifest.permission.CAMERA
        )
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the screen is not in front. It has no effect before permission
        // is granted or before the reader is built.
        stopScanner()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the camera only when every condition in resumeScanner holds.
        resumeScanner()
    }

    override fun onBackPressed() {
        // Finishes without calling setResult, so the caller receives the Activity default result
        // code RESULT_CANCELED.
        finish()
    }

    /**
     * Camera permission
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the raw result to EasyPermissions, which then calls back into this activity's
        // PermissionCallbacks methods.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions,
            grantResults, this
        )
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Without the camera the screen is useless, so denial closes it at once.
        finish()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        permissionGranted = true
        // The camera preview and request-specific views are set up only after the grant, because
        // the reader needs camera access.
        setupScreenForRequestCode()
    }

    /**
     * Qr Reader
     */
    private fun resumeScanner() {
        // The camera starts only if all of these hold: permission is granted, the reader is built,
        // the camera is not already running, no error panel is showing, and the view model reports
        // no request in flight. This stops a duplicate start or a scan from racing a pending
        // server call.
        if (permissionGranted
            && ::_qrReader.isInitialized
            && !_qrReader.isCameraRunning
            && !resultShown
            && !_qrReaderViewModel.isRequestInProgress()
        ) {
            _qrReader.start()
        }
    }

    private fun stopScanner() {
        if (permissionGranted && ::_qrReader.isInitialized && _qrReader.isCameraRunning) {
            _qrReader.stop()
        }
    }

    private fun finishWithScannedData(data: String) {
        // Frees the camera before the result is set and the activity finishes.
        _qrReader.releaseAndCleanup()

        val intent = Intent()
        // The caller reads the scanned text under the key RQ_result.
        intent.putExtra("RQ_result", data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * UI constraint sets
     */
    private fun createScanningConstraints(): ConstraintSet {
        val constraints = ConstraintSet()
        // Cloning copies every constraint of the current layout, so only the two group
        // visibilities change when the set is applied.
        constraints.clone(findViewById<ConstraintLayout>(rootLayout))
        constraints.setVisibility(findViewById<Group>(scanErrorGroup).id, View.GONE)
        constraints.setVisibility(findViewById<Group>(scanningGroup).id, View.VISIBLE)
        return constraints
    }

    private fun createScanErrorConstraints(): ConstraintSet {
        val constraints = ConstraintSet()
        constraints.clone(findViewById<ConstraintLayout>(rootLayout))
        constraints.setVisibility(findViewById<Group>(scanErrorGroup).id, View.VISIBLE)
        constraints.setVisibility(findViewById<Group>(scanningGroup).id, View.GONE)
        return constraints
    }

    private fun createCheckInFrameAtBottomConstraints(): ConstraintSet {
        val constraints = ConstraintSet()
        constraints.clone(findViewById<ConstraintLayout>(rootLayout))
        // The top constraint is cleared and the frame's bottom is tied to the root's top with an
        // 8dp margin. This parks the whole frame above the visible area.
        constraints.clear(findViewById<View>(checkInUserFrame).id, TOP)
        constraints.connect(
            findViewById<View>(checkInUserFrame).id, BOTTOM, findViewById<ConstraintLayout>(
                rootLayout
            ).id, TOP, dpToPx(8)
        )
        return constraints
    }

    private fun createCheckInFrameConstraints(): ConstraintSet {
        val constraints = ConstraintSet()
        constraints.clone(findViewById<ConstraintLayout>(rootLayout))
        // The bottom link is cleared and the top is pinned below the status bar. For example, a
        // 63px top inset gives a margin of 63 plus dpToPx(16).
        constraints.clear(findViewById<View>(checkInUserFrame).id, BOTTOM)
        constraints.connect(
            findViewById<View>(checkInUserFrame).id,
            TOP,
            findViewById<ConstraintLayout>(rootLayout).id,
            TOP,
            _insets.systemWindowInsetTop + dpToPx(16)
        )
        return constraints
    }

    private fun handleCheckInResult(state: QrReaderUIModel) {
        // Only these three states are handled here; any other state arriving on checkInLiveData is
        // ignored.
        if (state is InvalidCodeState) {
            showScanError(getString(R.string.qr_code_invalid))
        } else if (state is CheckInSuccessState) {
            showCheckInSuccess(state.user)
        } else if (state is CheckOutSuccessState) {
            showCheckOutSuccess(state.user)
        }
    }

    private fun restartScanning() {
        // Cancelling first stops a pending timed restart from running again after a manual tap.
        // Clearing the listener leaves the button idle until showScanError sets it again.
        _qrReaderViewModel.cancelRestartScanning()
        findViewById<MaterialButton>(scanAgainButton).setOnClickListener(null)
        val layoutTransition: Transition = AutoTransition()
        layoutTransition.interpolator = LinearInterpolator()
        layoutTransition.duration = 500
        TransitionManager.beginDelayedTransition(
            findViewById<ConstraintLayout>(
                rootLayout
            ), layoutTransition
        )
        createScanningConstraints().applyTo(findViewById(rootLayout))
        // Clearing the flag before resumeScanner is required, because resumeScanner refuses to
        // start while resultShown is true.
        resultShown = false
        resumeScanner()
    }

    private fun showCheckInFrame() {
        TransitionManager.beginDelayedTransition(findViewById(rootLayout))
        // Moves the check-in frame above the screen and resumes scanning for the next code.
        createCheckInFrameAtBottomConstraints().applyTo(findViewById(rootLayout))
        resumeScanner()
    }

    /*
     * Navigation
     */
    private fun onActivityStatusUpdated(state: QrReaderUIModel) {
        if (state is CloseScreenState) {
            finishWithScannedData("")
        } else if (state is InvalidCodeErrorState) {
            // Each error state asks the view model to schedule a restart before showing the panel.
            // A later RestartScanningState is routed to restartScanning, which also cancels any
            // restart still pending.
            _qrReaderViewModel.scheduleRestartScanning()
            showScanError(getString(R.string.qr_code_invalid))
        } else if (state is ErrorMessageState) {
            _qrReaderViewModel.scheduleRestartScanning()
            showScanError(state.message ?: "")
        } else if (state is RestartScanningState) {
            restartScanning()
        } else if (state is CheckInFrameState) {
            showCheckInFrame()
        }
    }

    private fun showCheckInSuccess(user: UserDomainModel) {
        // The person view is filled before the frame animates in, so it appears already populated.
        findViewById<PersonView>(checkInUserPersonView).setPerson(user)
        findViewById<ImageView>(checkInStatusIcon)
            .let {
                it.setImageResource(R.drawable.icon_accept)
                it.imageTintList = ColorStateList.valueOf(
                    ContextColors.getColor(
                        it.context,
                        R.color.snackbar_green_background_color
                    )
                )
            }

        findViewById<MaterialButton>(checkInActionButton).let {
            it.makeVisible()
            // The check-out button stops the camera and asks the view model to check out this same
            // user. It uses the check-in source passed in the launching intent.
            it.setOnClickListener {
                stopScanner()
                _qrReaderViewModel.checkOutUser(
                    user, intent.extras!!.getSerializable("extra_check_in_source") as CheckInUserSourceDomainModel
                )
            }
        }
        findViewById<TextView>(checkInMessageText)
            .text = getString(R.string.admin_check_in_success_message)
        // Starts the view model's timer for the result frame before the frame slides into view.
        _qrReaderViewModel.startCheckInFrameTimer()
        animateToCheckInResultLayout()
    }

    private fun showCheckOutSuccess(user: UserDomainModel) {
        findViewById<PersonView>(checkInUserPersonView).setPerson(user)
        findViewById<ImageView>(checkInStatusIcon)
            .let {
                it.setImageResource(R.drawable.icon_add_2)
                it.imageTintList = ColorStateList.valueOf(
                    ContextColors.getColor(
                        it.context,
                        R.color.snackbar_grey_background_color
                    )
                )
            }

        findViewById<MaterialButton>(checkInActionButton).let {
            // Hiding the button and clearing its listener drops the check-out action left over
            // from an earlier check-in success.
            it.makeGone()
            it.setOnClickListener(null)
        }
        findViewById<TextView>(checkInMessageText)
            .text = getString(R.string.admin_check_out_success_message)
        _qrReaderViewModel.startCheckInFrameTimer()
        animateToCheckInResultLayout()
    }

    private fun animateToCheckInResultLayout() {
        TransitionManager.beginDelayedTransition(findViewById(rootLayout))
        createCheckInFrameConstraints().applyTo(findViewById(rootLayout))
    }

    /*
     * State management
     */
    private fun onNetworkStatusUpdate(state: NetworkUIModel) {
        // Each handled network state opens a blocking dialog. States not listed, such as success
        // or loading, leave the screen unchanged.
        if (state is ErrorMessage) {
            showErrorDialog(state.message)
        } else if (state is Offline) {
            showErrorDialog(getString(R.string.connection_offline_text))
        } else if (state is ServerUnavailable) {
            showErrorDialog(getString(R.string.error_server_unavailable))
        } else if (state is DataNotFound) {
            showErrorDialog(state.message)
        } else if (state is NotAuthorized) {
            showErrorDialog(state.message)
        } else if (state is NotAuthenticated) {
            showErrorDialog(state.message)
        }
    }

    private fun onQrCodeScanned(data: String) {
        // All scanner control and view changes run on the main thread, whatever thread the
        // listener calls from.
        runOnUiThread {
            // The camera stops first so that more frames of the same code do not trigger duplicate
            // handling while this one is processed.
            stopScanner()
            val isDeepLink = DeepLinkParser.isMeetingLink(data)
            if (isDeepLink) {
                // The stripped link is used only for the checks below; the full scanned string is
                // what gets returned or sent on.
                val linkWithoutEventSegments = DeepLinkParser.withoutEventSegments(data)

                // Request codes passed in by the screens that open the scanner
                when (requestCode) {
                    // These codes accept a link only when isNonNumeric and isUserPage both hold.
                    // Any other link shows the invalid-code panel and leaves the camera stopped.
                    24419, 24420, 24422 -> {
                        if (DeepLinkParser.isNonNumeric(linkWithoutEventSegments) && DeepLinkParser.MainNavLinks.isUserPage(linkWithoutEventSegments)) {
                            finishWithScannedData(data)
                        } else {
                            showScanError(getString(R.string.qr_code_invalid))
                        }
                    }
                    // This code sends the full text to the view model; its result comes back
                    // through the LiveData observers.
                    24421 -> _qrReaderViewModel.handleQrCode(
                        data
                    )
                    24423 -> {
                        // This code requires the opposite of isNonNumeric from the case above,
                        // together with isRootPage.
                        if (!DeepLinkParser.isNonNumeric(linkWithoutEventSegments) && DeepLinkParser.EventLinks.isRootPage(linkWithoutEventSegments)) {
                            finishWithScannedData(data)
                        } else {
                            showScanError(getString(R.string.qr_code_invalid))
                        }
                    }
                    24424 -> {
                        // The check-in source must be in the launching intent as a serializable
                        // CheckInUserSourceDomainModel, or this cast fails.
                        _qrReaderViewModel.checkInUser(
                            data,
                            intent.extras!!.getSerializable("extra_check_in_source") as CheckInUserSourceDomainModel
                        )
                    }
                    else -> {
                        // Any other request code returns any meeting link without further checks.
                        finishWithScannedData(data)
                    }
                }
            } else {
                // Text that is not a meeting link is always rejected, whatever the request code.
                showScanError(getString(R.string.qr_code_invalid))
            }
        }
    }

    /*
     * View initialization
     */
    private fun setupAdminCheckInScanFrame() {
        findViewById<TextView>(descriptionText)
            .text = getString(R.string.admin_check_in_scanner_description)

        // The check-in frame becomes visible only on this path; setupScreenForRequestCode calls
        // this only for code 24424.
        findViewById<View>(checkInUserFrame).let {
            it.makeVisible()
        }
        findViewById<MaterialButton>(checkInScanButton).apply {
            setOnClickListener {
                // The tap only notifies the view model. The frame actually moves when a
                // CheckInFrameState arrives in onActivityStatusUpdated.
                _qrReaderViewModel.showCheckInFrame()
            }
        }
        // Check-in results and connectivity are observed only for this request code, so the
        // offline snackbar appears only on the check-in screen.
        observe(
            this,
            _qrReaderViewModel.checkInLiveData,
            ::handleCheckInResult
        )

        observe(this, _qrReaderViewModel.connectivityLiveData, ::onConnectionStatusChanged)
    }

    private fun applyEventColors() {
        // When eventColors is null, the scan-again button keeps its layout styling.
        _mainViewModel.eventColors?.let {
            val mainColor = Color.parseColor(it.mainColor)
            val textColor = Color.parseColor(it.mainTextColor)
            findViewById<MaterialButton>(scanAgainButton).let { button ->
                button.backgroundTintList = ColorStateList.valueOf(mainColor)
                button.setTextColor(textColor)
            }
        }
    }

    /*
     * Scan request descriptions
     */
    private fun showEventDescription() {
        findViewById<TextView>(descriptionText)
            .text = getString(R.string.qr_code_description_event)
    }

    private fun showFriendInvitationDescription() {
        findViewById<TextView>(descriptionText)
            .text = getString(R.string.qr_code_description_friend_invitation)
    }

    private fun showGamificationRescanDescription() {
        findViewById<TextView>(descriptionText)
            .text = getString(R.string.qr_code_description_gamification_rescan)
        findViewById<TextView>(successTitle)
            .text = getString(R.string.success_exclamation)
    }

    private fun showGamificationScanDescription() {
        findViewById<TextView>(descriptionText)
            .text = getString(R.string.qr_code_description_gamification_scan)
    }

    private fun setupCameraPreview() {
        // Removing old children first means a repeated call does not stack a second camera surface
        // in the container.
        findViewById<FrameLayout>(cameraContainer).removeAllViews()
        _surfaceView = SurfaceView(this).also {
            findViewById<FrameLayout>(cameraContainer).addView(it)
        }
        _qrReader = QREader.Builder(this, _surfaceView, QRDataListener { qrCode ->
            onQrCodeScanned(qrCode)
        }).facing(QREader.BACK_CAM)
            .enableAutofocus(true)
            .height(_surfaceView.height)
            .width(_surfaceView.width)
            .build()
        // initAndStart binds the reader to the surface and starts the camera. Decoded codes then
        // reach onQrCodeScanned through the QRDataListener.
        _qrReader.initAndStart(_surfaceView)
    }

    private fun showTreasureHuntDescription() {
        findViewById<TextView>(descriptionText)
            .text = getString(R.string.qr_code_description_treasure_hunt)
    }

    private fun setupScreenForRequestCode() {
        // Colours and the camera preview come first, then the description for the request code.
        // Codes with no case keep the layout's default text.
        applyEventColors()
        setupCameraPreview()
        when (requestCode) {
            24419 -> showGamificationRescanDescription()
            24420 -> showGamificationScanDescription()
            24421 -> showTreasureHuntDescription()
            24422 -> showFriendInvitationDescription()
            24423 -> showEventDescription()
            24424 -> setupAdminCheckInScanFrame()
        }
    }

    private fun showErrorDialog(message: String) {
        // The dialog cannot be dismissed except by its button, which calls resumeScanner. The
        // camera restarts only if the scanner's gates allow it.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> resumeScanner() }
            .setCancelable(false)
            .create().show()
    }

    private fun showScanError(message: String) {
        findViewById<MaterialButton>(scanAgainButton).let {
            it.setOnClickListener {
                restartScanning()
            }
        }

        // For this code the message becomes the title and the body is emptied. Other codes put the
        // message in the body and leave the title unchanged.
        if (requestCode == 24421) {
            findViewById<TextView>(scanErrorTitle)
                .text = message
            findViewById<TextView>(scanErrorMessage)
                .text = ""
        } else {
            findViewById<TextView>(scanErrorMessage)
                .text = message
        }
        val layoutTransition: Transition = AutoTransition()
        layoutTransition.interpolator = LinearInterpolator()
        layoutTransition.duration = 500
        TransitionManager.beginDelayedTransition(
            findViewById<ConstraintLayout>(
                rootLayout
            ), layoutTransition
        )
        createScanErrorConstraints().applyTo(findViewById(rootLayout))
        // Setting this flag keeps onResume and the dialog from restarting the camera until
        // restartScanning clears it.
        resultShown = true
    }

    /**
     * Network callback
     */
    private fun onConnectionStatusChanged(isOnline: Boolean?) {
        // A null value is ignored. True hides the offline snackbar and false shows it until the
        // connection returns.
        isOnline?.let {
            if (it) {
                hideOfflineSnackbar()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }
}
