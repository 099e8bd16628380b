package tests.account

import android.view.View
import android.widget.EditText
import backend.BackendStandIn
import com.quaderel.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart
import pl.icevents.events.R

/** My profile and the settings screens reached from it: change password, change e-mail, about the app, licences. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun pointApp() = AccountBackend.pointAppAtStandIn()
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

    private fun settingsOf(activity: MainActivity, button: Int) {
        activity.findViewById<View>(button).performClick()
        AppStart.waitUntil("the next screen") { true }
    }

    @Test
    fun myProfileShowsTheSignedInUser() {
        val activity = SettingsTest.signedInOn(backend, R.id.action_global_myProfileFragment)
        AppStart.waitUntil("Anna's profile") { AppStart.texts(activity).any { it.contains("Anna") } }
        backend.awaitRequest("GET", "current_user")
    }

    @Test
    fun changePasswordSendsTheNewPassword() {
        val activity = SettingsTest.signedInOn(
            backend, R.id.action_global_myProfileFragment, R.id.action_myProfileFragment_to_settingsFragment
        )
        settingsOf(activity, R.id.changePasswordButton)
        activity.findViewById<EditText>(R.id.change_password_old_password_edit_text).setText("secret123")
        activity.findViewById<EditText>(R.id.change_password_new_password_edit_text).setText("better-secret")
        activity.findViewById<EditText>(R.id.change_password_repeated_password_edit_text).setText("better-secret")
        activity.findViewById<View>(R.id.change_password_button).performClick()

        AppStart.waitUntil("the change") { backend.requests("PUT", "user/change_password").isNotEmpty() }
        assertEquals("better-secret", backend.awaitRequest("PUT", "user/change_password").form["password"])
        assertEquals("better-secret", backend.withState { it.users.getValue("user-anna").password })
    }

    @Test
    fun changeEmailChecksThePasswordAndSavesTheNewAddress() {
        val activity = SettingsTest.signedInOn(
            backend, R.id.action_global_myProfileFragment, R.id.action_myProfileFragment_to_settingsFragment
        )
        settingsOf(activity, R.id.changeEmailButton)
        activity.findViewById<EditText>(R.id.change_email_email_edit_text).setText("anna.nowak@example.com")
        activity.findViewById<EditText>(R.id.change_email_password_edit_text).setText("secret123")
        activity.findViewById<View>(R.id.change_email_button).performClick()

        AppStart.waitUntil("the new e-mail saved") { backend.requests("PUT", "current_user").isNotEmpty() }
        assertEquals("secret123", backend.awaitRequest("POST", "sign_in").form["password"])
        assertEquals("anna.nowak@example.com", backend.withState { it.users.getValue("user-anna").email })
    }

    @Test
    fun aboutTheAppLeadsToTheLicences() {
        val activity = SettingsTest.signedInOn(
            backend, R.id.action_global_myProfileFragment, R.id.action_myProfileFragment_to_settingsFragment
        )
        settingsOf(activity, R.id.aboutApplicationButton)
        AppStart.waitUntil("about the app") { activity.findViewById<View>(R.id.licensesButton) != null }
        assertTrue(AppStart.texts(activity).toString(), AppStart.texts(activity).any { it.startsWith("Version") })

        settingsOf(activity, R.id.licensesButton)
        AppStart.waitUntil("the licences") { activity.findViewById<View>(R.id.license_retrofit) != null }
        assertTrue(AppStart.texts(activity).toString(), AppStart.texts(activity).any { it.contains("Retrofit") })
    }
}
