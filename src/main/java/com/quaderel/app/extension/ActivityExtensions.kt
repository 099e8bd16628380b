/*
 * Extension functions that send navigation through the NavController of the main nav host, show or
 * hide the keyboard, and show connection snackbars on MainActivity or QrReaderActivity. The
 * snackbar helpers share state held on those activities. showPermanentOfflineSnackbar stores its
 * indefinite snackbar in MainActivity.snackbar or QrReaderActivity.uiListener. hideOfflineSnackbar
 * and showSnackbar read that field later, so the permanent snackbar has to be shown before it can
 * be hidden or restored. In MainActivity a snackbar goes on the access code popup's content when
 * that popup exists, and otherwise on the view of the first fragment in the nav host.
 */
package com.quaderel.app.extension

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.ConnectionSnackbar
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar

import pl.icevents.events.R
import app.navigation.directions.ViewIds

/**
 * Navigation.findNavController throws IllegalStateException when no NavController is set on the
 * main nav host view; each helper here that looks it up has the same precondition.
 */
fun Activity.navigate(action: NavDirections) {
    Navigation.findNavController(this, R.id.main_nav_host_fragment).navigate(action)
}

fun Activity.navigateWithExtras(
    action: NavDirections,
    extras: ActivityNavigator.Extras? = null,
    navOptions: NavOptions? = null
) {
    val navController = Navigation.findNavController(this, R.id.main_nav_host_fragment)
    // Extras take precedence, so when both extras and navOptions are given, navOptions is ignored.
    if (extras != null) {
        navController.navigate(action, extras)
    } else {
        navController.navigate(action, navOptions)
    }
}

fun Activity.navigateWithOptions(action: NavDirections, navOptions: NavOptions) {
    val navController = Navigation.findNavController(this, R.id.main_nav_host_fragment)
    navController.navigate(action, navOptions)
}

fun Activity.getNavController(): NavController =
    Navigation.findNavController(this, R.id.main_nav_host_fragment)

/**
 * Invokes [onAuthorized] with true when the user is already authorized,
 * otherwise hands authorization over to the activity.
 */
fun MainActivity.authorize(
    viewTag: ViewTag,
    onAuthorized: (Boolean) -> Unit = {},
) {
    // An already authorized user gets the callback at once with true; otherwise the activity's own
    // authorize overload, which takes the callback first, is handed the callback and the view tag.
    if (mainViewModel.getUserSession().isAuthorized()) {
        onAuthorized(true)
    } else {
        authorize(onAuthorized, viewTag)
    }
}

fun MainActivity.removeKeyboardVisibilityListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    findViewById<CoordinatorLayout>(ViewIds.main_coordinator_layout).viewTreeObserver.removeOnGlobalLayoutListener(listener)
}

/**
 * Returns the registered listener so the caller can later pass it to
 * removeKeyboardVisibilityListener; it stays on the coordinator layout's tree observer until then.
 */
fun MainActivity.addKeyboardVisibilityListener(
    onKeyboardVisibilityListener: KeyboardVisibilityListener,
): ViewTreeObserver.OnGlobalLayoutListener {
    val coordinatorLayout = findViewById<CoordinatorLayout>(ViewIds.main_coordinator_layout)

    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        private val visibleFrame: Rect = Rect()
        private var isKeyboardVisible: Boolean = false

        override fun onGlobalLayout() {
            // The keyboard counts as visible once it covers more than a quarter of the root view.
            val keyboardHeightThreshold = coordinatorLayout.rootView.height / 4
            coordinatorLayout.getWindowVisibleDisplayFrame(visibleFrame)

            // Example: a 2000 px root gives a 500 px threshold, and a visible frame from 0 to 1200
            // leaves a difference of 800, which counts as visible.
            val heightDiff = coordinatorLayout.rootView.height - (visibleFrame.bottom - visibleFrame.top)
            val visible = heightDiff > keyboardHeightThreshold
            // Only changes are reported, so repeated layout passes in the same state do not call
            // the listener again; the state starts as hidden, so the first report comes when the
            // keyboard first appears.
            if (visible == isKeyboardVisible) return
            isKeyboardVisible = visible

            onKeyboardVisibilityListener.onKeyboardVisibilityChanged(visible)
        }
    }

    coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)

    return listener
}

/**
 * Dismisses the snackbar stored by showPermanentOfflineSnackbar, but only while it is showing; any
 * other activity type raises IllegalStateException.
 */
fun Activity.hideOfflineSnackbar() {
    when (this) {
        is MainActivity -> {
            if (snackbar != null && snackbar!!.isShown) {
                snackbar?.dismiss()
            }
        }
        is QrReaderActivity -> {
            if (uiListener != null && uiListener!!.isShown) {
                uiListener?.dismiss()
            }
        }
        else -> error("Permanent offline snackbar is not supported in this activity")
    }
}

fun Activity.showOfflineSnackbar(offlineRootView: ViewGroup? = null) {
    if (this is MainActivity) {
        // When a stored snackbar exists but is not showing, the offline text goes straight to the
        // popup or first-fragment root; otherwise showSnackbar chooses the root itself and, if the
        // stored snackbar is showing, brings it back afterwards.
        if (snackbar != null && !snackbar!!.isShown) {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

            val rootView = when {
                // Requires the nav host fragment to exist and to hold at least one child fragment
                // with a view, or the non-null assertion, index or cast throws.
                accessCodePopup != null -> accessCodePopup!!.contentView as ViewGroup
                else -> navHostFragment!!.childFragmentManager.fragments[0].view as ViewGroup
            }

            val text = resources.getString(R.string.connection_offline_text)
            showSnackbar(text, R.color.snackbar_grey_background_color, rootView)
            return
        }
        val text = resources.getString(R.string.connection_offline_text)
        showSnackbar(text, R.color.snackbar_grey_background_color)
    } else {
        val text = resources.getString(R.string.connection_offline_text)
        // Outside MainActivity a root view has to be passed, because offlineRootView!! throws on
        // null.
        showSnackbar(text, R.color.snackbar_grey_background_color, offlineRootView!!)
    }
}

fun Activity.showSnackbar(
    text: String,
    backgroundRes: Int,
    offlineRootView: ViewGroup? = null,
) {
    if (this is MainActivity) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
        val rootView = when {
            offlineRootView != null -> offlineRootView
            accessCodePopup != null -> accessCodePopup!!.contentView as ViewGroup
            else -> navHostFragment!!.childFragmentManager.fragments[0].view as ViewGroup
        }

        val snackbarText = text
        val snackbar = ConnectionSnackbar.make(rootView, BaseTransientBottomBar.LENGTH_SHORT)
        snackbar.setBackgroundRes(backgroundRes)
        snackbar.setText(snackbarText)

        // A snackbar that was showing is shown again once this one is dismissed.
        val previousSnackbar = this.snackbar
        if (previousSnackbar != null && previousSnackbar.isShown) {
            val listener = object : BaseTransientBottomBar.BaseCallback<ConnectionSnackbar>() {
                override fun onDismissed(
                    transientBottomBar: ConnectionSnackbar?,
                    event: Int
                ) {
                    super.onDismissed(transientBottomBar, event)

                    previousSnackbar.show()
                    // The callback removes itself, so it runs only once for this snackbar.
                    snackbar.removeCallback(this)
                }
            }
            snackbar.addCallback(listener)
        }
        snackbar.show()
    } else {
        // Other activities get a plain short snackbar on the given root, and no earlier snackbar
        // is restored.
        ConnectionSnackbar.make(offlineRootView!!, BaseTransientBottomBar.LENGTH_SHORT).apply {
            setBackgroundRes(backgroundRes)
            setText(text)
            show()
        }
    }
}

fun Activity.showPermanentOfflineSnackbar() {
    if (this is MainActivity) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
        val rootView = when {
            accessCodePopup != null -> accessCodePopup!!.contentView as ViewGroup
            else -> navHostFragment!!.childFragmentManager.fragments[0].view as ViewGroup
        }

        // LENGTH_INDEFINITE keeps it on screen until hideOfflineSnackbar dismisses it; storing it
        // on the activity lets that call and showSnackbar find it.
        ConnectionSnackbar.make(rootView, BaseTransientBottomBar.LENGTH_INDEFINITE).apply {
            setBackgroundRes(R.color.snackbar_grey_background_color)
            setText(resources.getString(R.string.connection_offline_text))
            show()
            this@showPermanentOfflineSnackbar.snackbar = this
        }
    } else if (this is QrReaderActivity) {
        ConnectionSnackbar.make(findViewById<CoordinatorLayout>(ViewIds.qr_activity_root_view), BaseTransientBottomBar.LENGTH_INDEFINITE).apply {
            setBackgroundRes(R.color.snackbar_grey_background_color)
            setText(resources.getString(R.string.connection_offline_text))
            show()
            this@showPermanentOfflineSnackbar.uiListener = this
        }
    } else error("Permanent offline snackbar is not supported in this activity")
}

fun Activity.setAppBarElevation() {
    findViewById<MeetingAppBar>(ViewIds.main_app_bar).setElevation(4.0f)
}

fun Activity.hideKeyboard() {
    val rootView = window.decorView.rootView
    // Delegates to the View.hideKeyboard extension on the window's root view.
    rootView.hideKeyboard()
}

fun Activity.showKeyboard() {
    val rootView = window.decorView.rootView
    rootView.showKeyboard()
}

/**
 * Function form of [Activity.navigate], for callers that pass the activity.
 */
@JvmName("navigateFrom")
fun navigate(activity: Activity, action: NavDirections) = activity.navigate(action)

/**
 * Function form of [MainActivity.authorize], for callers that pass the activity.
 */
@JvmName("authorizeIn")
fun authorize(
    activity: MainActivity,
    viewTag: ViewTag,
    onAuthorized: (Boolean) -> Unit = {},
) = activity.authorize(viewTag, onAuthorized)
