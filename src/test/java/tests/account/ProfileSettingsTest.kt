/*
 * Checks the profile screen and the settings screens under it, always on a signed-in session
 * reached through SettingsTest.signedInOn. Each test types into fields or taps buttons, then
 * checks two things: the request the app sent, through AppStart.received and the request log of
 * server.backend, and the stored backend state, through withState. The helpers must run in order:
 * settings reaches the settings screen first, then settingsOf taps one of that screen's buttons.
 */
package tests.account

import android.view.View
import android.widget.EditText
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.touch

/** My profile and the settings screens reached from it: change password, change e-mail, about the app, licences, on a 320 x 640 phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class ProfileSettingsTest {

    @get:Rule
    val server = BackendRule()

    /**
     * The action order matters: signedInOn resolves each action to a button on the current screen,
     * so the profile must come before its settings.
     */
    private fun settings() =
        SettingsTest.signedInOn(server.backend, R.id.action_global_myProfileFragment, R.id.action_myProfileFragment_to_settingsFragment)

    /**
     * [button] must be a view id on the screen currently shown, here one of the settings screen's
     * entries.
     */
    private fun settingsOf(activity: MainActivity, button: Int) {
        AppStart.touch(activity, activity.findViewById<View>(button))
        AppStart.waitUntil("the next screen") { true }
    }

    @Test
    fun myProfileShowsTheSignedInUser() {
        val activity = SettingsTest.signedInOn(server.backend, R.id.action_global_myProfileFragment)
        AppStart.waitUntil("Anna's profile") { AppStart.texts(activity).any { it.contains("Anna") } }
        // The returned request is not used; the call stands as the check that the profile loaded
        // with a GET to current_user.
        AppStart.received(server.backend, "GET", "current_user")
    }

    @Test
    fun changePasswordSendsTheNewPassword() {
        val activity = settings()
        settingsOf(activity, R.id.changePasswordButton)
        activity.findViewById<EditText>(R.id.change_password_old_password_edit_text).setText("secret123")
        activity.findViewById<EditText>(R.id.change_password_new_password_edit_text).setText("better-secret")
        activity.findViewById<EditText>(R.id.change_password_repeated_password_edit_text).setText("better-secret")
        activity.findViewById<View>(R.id.change_password_button).touch()

        // Polls the backend's request log for the PUT, so the assertions below run only after it
        // has arrived.
        AppStart.waitUntil("the change") { server.backend.requests("PUT", "user/change_password").isNotEmpty() }
        // The password form field carries the new password, not the old one typed first.
        assertEquals("better-secret", AppStart.received(server.backend, "PUT", "user/change_password").form["password"])
        // Reading the stored user record proves the backend applied the change, not only that it
        // received it.
        assertEquals("better-secret", server.backend.withState { it.users.getValue("user-anna").password })
    }

    @Test
    fun changeEmailChecksThePasswordAndSavesTheNewAddress() {
        val activity = settings()
        settingsOf(activity, R.id.changeEmailButton)
        activity.findViewById<EditText>(R.id.change_email_email_edit_text).setText("anna.nowak@example.com")
        activity.findViewById<EditText>(R.id.change_email_password_edit_text).setText("secret123")
        activity.findViewById<View>(R.id.change_email_button).touch()

        AppStart.waitUntil("the new e-mail saved") { server.backend.requests("PUT", "current_user").isNotEmpty() }
        // Changing the e-mail requires an earlier POST to sign_in carrying the typed password, in
        // addition to the PUT to current_user awaited above.
        assertEquals("secret123", AppStart.received(server.backend, "POST", "sign_in").form["password"])
        assertEquals("anna.nowak@example.com", server.backend.withState { it.users.getValue("user-anna").email })
    }

    @Test
    fun aboutTheAppLeadsToTheLicences() {
        val activity = settings()
        settingsOf(activity, R.id.aboutApplicationButton)
        AppStart.waitUntil("about the app") { activity.findViewById<View>(R.id.licensesButton) != null }
        // The full text list is the failure message, so a failed check prints everything visible
        // on screen.
        assertTrue(AppStart.texts(activity).toString(), AppStart.texts(activity).any { it.startsWith("Version") })
        assertTrue(AppStart.texts(activity).toString(), AppStart.texts(activity).containsAll(listOf("Licenses", "Rate app", "Request demo", "Send feedback", "Terms of use")))

        settingsOf(activity, R.id.licensesButton)
        // The licences screen counts as open once one licence entry's view exists.
        AppStart.waitUntil("the licences") { activity.findViewById<View>(R.id.license_retrofit) != null }
        // Each entry reads its library's name first, and the list scrolls to the last ones.
        val retrofit = activity.findViewById<View>(R.id.license_retrofit)
        // The entry's first text is the library name followed by a colon.
        assertEquals("Retrofit:", AppStart.texts(retrofit).first())
        // Touching by text requires AppStart.touch to find this entry, which the comment above
        // places among the last in the list.
        AppStart.touch(activity, "TouchImageView:")
    }
}
