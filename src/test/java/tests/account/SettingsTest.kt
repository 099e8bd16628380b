package tests.account

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.quaderel.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pl.icevents.events.AppStart
import pl.icevents.events.R
import pl.icevents.events.SignIn

/** Settings (from My profile's app bar): log out and delete the account. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun pointApp() = AccountBackend.pointAppAtStandIn()

        /** The app started signed in as Anna, on the screen [destination] (an action of navigation_main). */
        fun signedInOn(backend: BackendStandIn, vararg actions: Int): MainActivity {
            SignIn.asUser(backend)
            val activity = AppStart.startApp()
            val navController =
                (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
            actions.forEach { navController.navigate(it) }
            AppStart.waitUntil("the screen") { true }
            return activity
        }
    }

    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = AccountBackend.start()
    }

    @After
    fun stop() {
        backend.stop()
    }

    private fun settings() = signedInOn(backend, R.id.action_global_myProfileFragment, R.id.action_myProfileFragment_to_settingsFragment)

    @Test
    fun logOutEndsTheSession() {
        val activity = settings()
        activity.findViewById<View>(R.id.log_out_button).performClick()

        AppStart.waitUntil("signed out") { !SignIn.isSignedIn() }
        backend.awaitRequest("DELETE", "sign_out")
        assertEquals(0, backend.withState { it.sessions.size })
    }

    @Test
    fun deleteAccountAsksFirstThenRemovesTheUser() {
        val activity = settings()
        activity.findViewById<View>(R.id.settings_delete_account_button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        AppStart.waitUntil("the account removed") { backend.requests("DELETE", "user").isNotEmpty() }
        assertFalse(backend.withState { it.users.containsKey("user-anna") })
    }
}
