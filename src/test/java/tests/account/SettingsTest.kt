/*
 * Tests the settings screen on a signed-in session: logging out, the do-not-disturb switch, and
 * deleting the account. The companion function signedInOn is the shared entry point that other
 * test files also use. It signs in against the given backend and starts the app. Then, for each
 * navigation action id in turn, it taps the button a user would and waits until the nav controller
 * reaches the paired destination. Each test then checks both the app's sign-in state and the
 * backend's stored records.
 */
package tests.account

import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.SignIn
import pl.icevents.events.touch

/** Settings (from My profile's app bar): log out and delete the account, on a 320 x 640 phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class SettingsTest {

    companion object {
        /**
         * The app started signed in as Anna, on the screen the [actions] of navigation_main lead to, reached as the
         * user does: My profile by the bottom bar's profile tab, Settings by the profile's settings button.
         */
        fun signedInOn(backend: BackendStandIn, vararg actions: Int): MainActivity {
            SignIn.asUser(backend)
            val activity = AppStart.startApp()
            // The nav controller is read once and reused, since its current destination is checked
            // after every action.
            val navController =
                (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
            for (action in actions) {
                // Only two action ids are mapped; any other id fails through error(). For example,
                // the profile action pairs bottom tab 4 with myProfileFragment, and the settings
                // action pairs the app bar's settings button with settingsFragment.
                val (button, destination) = when (action) {
                    R.id.action_global_myProfileFragment ->
                        AppStart.bottomTab(activity, 4) to R.id.myProfileFragment
                    R.id.action_myProfileFragment_to_settingsFragment ->
                        activity.findViewById<View>(R.id.appbar_settings_button) to R.id.settingsFragment
                    else -> error("no touch leads along action $action")
                }
                // The button belongs to the screen the previous action reached, so the loop waits
                // until the button is shown before touching it.
                AppStart.waitUntil("the button that leads along action $action") { button.isShown }
                AppStart.touch(activity, button)
                AppStart.waitUntil("the next screen") { navController.currentDestination?.id == destination }
            }
            return activity
        }
    }

    @get:Rule
    val server = BackendRule()

    private fun settings() = signedInOn(server.backend, R.id.action_global_myProfileFragment, R.id.action_myProfileFragment_to_settingsFragment)

    @Test
    fun logOutEndsTheSession() {
        val activity = settings()
        // Two titles are literal texts, and the other three are resolved from string resources at
        // run time.
        val titles = listOf("Profile", "Do not disturb") + listOf(R.string.change_email, R.string.change_password, R.string.about_application).map(activity::getString)
        assertTrue(AppStart.texts(activity).toString(), AppStart.texts(activity).containsAll(titles))
        // The app bar's title reads on the bar: in the text colour its colour is paired with (it was dark on blue).
        assertEquals(activity.getColor(R.color.APP_MAIN_TEXT_COLOR), activity.findViewById<TextView>(R.id.appbar_title).currentTextColor)
        // The search is scoped to the disturbModeButton row, so the switch found is that row's
        // own.
        val doNotDisturb = activity.findViewById<View>(R.id.disturbModeButton).findViewById<CompoundButton>(R.id.text_button_switch_compat)
        AppStart.touch(activity, doNotDisturb)
        assertTrue(doNotDisturb.isChecked)
        activity.findViewById<View>(R.id.log_out_button).touch()

        AppStart.waitUntil("signed out") { !SignIn.isSignedIn() }
        AppStart.received(server.backend, "DELETE", "sign_out")
        // No sessions may remain in the backend once sign_out has been received.
        assertEquals(0, server.backend.withState { it.sessions.size })
    }

    @Test
    fun deleteAccountAsksFirstThenRemovesTheUser() {
        val activity = settings()
        activity.findViewById<View>(R.id.settings_delete_account_button).touch()
        // getLatestDialog returns the most recently shown dialog; the cast fails if the delete
        // button showed anything other than an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).touch()

        AppStart.waitUntil("the account removed") { server.backend.requests("DELETE", "user").isNotEmpty() }
        // The user record must be gone from the backend state, not merely requested for deletion.
        assertFalse(server.backend.withState { it.users.containsKey("user-anna") })
    }
}
