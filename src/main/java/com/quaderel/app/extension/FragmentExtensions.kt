/*
 * Fragment extensions that pass work to the hosting activity: navigation through the main nav
 * host, app bar updates, snackbars, the keyboard and window insets. Several app bar and snackbar
 * helpers cast the activity to MainActivity and throw when the fragment is hosted elsewhere or is
 * detached. showSnackbar and the keyboard helpers instead return null when there is no activity or
 * view. navigateTo and navigateWithExtras pass through to navigate, which checks that the action
 * is defined before it navigates.
 */
package com.quaderel.app.extension

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.common.IPerson
import network.observer.NetworkState
import pl.icevents.events.R
import app.navigation.directions.ViewIds

fun Fragment.navigate(
    action: NavDirections,
    extras: FragmentNavigator.Extras? = null,
    navOptions: NavOptions? = null
) {
    // activity!! throws when the fragment is not attached.
    val navController = Navigation.findNavController(activity!!, R.id.main_nav_host_fragment)
    // Navigation is skipped when the current destination (the graph, once the back stack is empty)
    // does not know the action, guarding against a repeated navigate on a double tap.
    if ((navController.currentDestination ?: navController.graph).getAction(action.actionId) != null) {
        // As in the activity version, extras win over navOptions when both are set.
        if (extras != null) {
            navController.navigate(action, extras)
        } else {
            navController.navigate(action, navOptions)
        }
    }
}

fun Fragment.setAppBarListener(networkState: NetworkState?) {
    when {
        // This branch is checked first, so a null activity also ends in an error instead of a
        // silent no-op.
        activity !is MainActivity && activity !is AuthorizeActivity -> error("Wrong parent activity for this extension function.")
        activity is MainActivity -> (activity as MainActivity).handleNetworkUIModel(networkState)
        activity is AuthorizeActivity -> (activity as AuthorizeActivity).renderAuthorizeState(networkState)
    }
}

fun Fragment.setupSearch(searchConfig: SearchConfig) {
    // Does nothing when the fragment is detached or the activity has no app bar with this id.
    this.activity?.findViewById<MeetingAppBar>(ViewIds.main_app_bar)?.let { appBar ->
        appBar.setOnSearchClickListener {
            val intent = appBar.createSearchIntent(
                context = appBar.context!!,
                citrcularRevealCenter = null,
                searchConfig = searchConfig
            )
            // Starting the search from the fragment sends the result to this fragment's
            // onActivityResult under searchConfig.requestCode.
            startActivityForResult(intent, searchConfig.requestCode)
        }
    }
}

fun Fragment.setAppBarAvatar(person: IPerson, onAvatarClickListener: () -> Unit) {
    val appBar = activity as MainActivity
    // The cast throws when the fragment is hosted outside MainActivity or is detached, and the
    // same holds for the app bar and offline snackbar helpers below.
    appBar.findViewById<MeetingAppBar>(ViewIds.main_app_bar).setPerson(person, onAvatarClickListener)
}

fun Fragment.clearAppBar() {
    (activity as MainActivity).findViewById<MeetingAppBar>(ViewIds.main_app_bar).clearPerson()
}

fun Fragment.setAppBarTitle(title: String) {
    (activity as MainActivity).findViewById<MeetingAppBar>(ViewIds.main_app_bar).setTitle(title)
}

fun Fragment.resetAppBar() {
    (activity as MainActivity).findViewById<MeetingAppBar>(ViewIds.main_app_bar).resetElevation()
}

fun Fragment.hideAppBarSearch() {
    (activity as MainActivity).findViewById<MeetingAppBar>(ViewIds.main_app_bar).raiseElevation()
}

fun Fragment.hideOfflineSnackbar() {
    (activity as MainActivity).hideOfflineSnackbar()
}

/**
 * Returns null without showing anything when the fragment has no activity.
 */
fun Fragment.showSnackbar(
    text: String,
    backgroundRes: Int,
    offlineRootView: ViewGroup? = null,
): Unit? = (activity)?.showSnackbar(text, backgroundRes, offlineRootView)


fun Fragment.showPermanentOfflineSnackbar() {
    activity!!.showPermanentOfflineSnackbar()
}

/**
 * Returns null when the fragment has no view, either before its view is created or after it is
 * destroyed.
 */
fun Fragment.showKeyboard(): Unit? = view?.showKeyboard()

fun Fragment.hideKeyboard(): Unit? = view?.hideKeyboard()

/**
 *  Applies the insets to [container] without the top inset. When the bottom inset is larger
 *  than the bottom bar height, the bottom bar height is subtracted from it.
 */
fun Fragment.overrideInsetsWhenAdjustResized(container: View) {
    ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets: WindowInsetsCompat ->
        if(insets.systemWindowInsetBottom > resources.getDimensionPixelSize(R.dimen.bottom_bar_height)) {
            ViewCompat.onApplyWindowInsets(container, insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, 0, insets.systemWindowInsetRight, insets.systemWindowInsetBottom - resources.getDimensionPixelSize(R.dimen.bottom_bar_height)))
        } else {
            ViewCompat.onApplyWindowInsets(container, insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, 0, insets.systemWindowInsetRight, insets.systemWindowInsetBottom))
        }
    }
}

/**
 * Navigates with [action] from this fragment; the same as [navigate] without extras or options.
 */
fun Fragment.navigateTo(action: NavDirections) = navigate(action)

/**
 * Navigates with [action] from this fragment, passing shared-element [extras] when given; the
 * fragment form of Activity.navigateWithExtras.
 */
fun Fragment.navigateWithExtras(action: NavDirections, extras: FragmentNavigator.Extras? = null) =
    navigate(action, extras)
