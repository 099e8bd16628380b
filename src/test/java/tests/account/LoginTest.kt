package tests.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.SignIn
import pl.icevents.events.touch

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class LoginTest {

    companion object {
        /** AuthorizeActivity as MainActivity.authorize opens it (My profile's log-in button). */
        fun authorizeActivity(): AuthorizeActivity {
            // The extra marks the launch as coming from My profile, the same way
            // MainActivity.authorize opens this screen.
            val intent = Intent(RuntimeEnvironment.getApplication(), AuthorizeActivity::class.java)
                .putExtra("source_view_tag", ViewTag.MyProfileViewTag)
            return Robolectric.buildActivity(AuthorizeActivity::class.java, intent).setup().get()
        }

        /** Ticks the terms and the GDPR consent on the GDPR screen the app shows and submits them. */
        fun acceptGdpr(activity: Activity) {
            AppStart.waitUntil("the GDPR screen") { activity.findViewById<CheckBox>(R.id.gdprCheckBox) != null }
            AppStart.touch(activity, activity.findViewById<CheckBox>(R.id.termsCheckBox))
            AppStart.touch(activity, activity.findViewById<CheckBox>(R.id.gdprCheckBox))
            // Submit becomes enabled only after both boxes are ticked, so it is awaited before the
            // touch.
            AppStart.waitUntil("submit enabled") { activity.findViewById<View>(R.id.submitButton).isEnabled }
            AppStart.touch(activity, activity.findViewById<View>(R.id.submitButton))
        }
    }

    @get:Rule
    val server = BackendRule()

    /**
     * The password field is touched before its text is set, so focus leaves the email field as it
     * would when a person types.
     */
    private fun logIn(activity: Activity, email: String, password: String) {
        activity.findViewById<EditText>(R.id.login_email_edit_text).setText(email)
        AppStart.touch(activity, activity.findViewById<EditText>(R.id.login_password_edit_text))
        activity.findViewById<EditText>(R.id.login_password_edit_text).setText(password)
        AppStart.touch(activity, activity.findViewById<MaterialButton>(R.id.login_button))
    }

    @Test
    fun emailLoginLoadsProfileEventsAndRegistersPushToken() {
        val activity = authorizeActivity()
        logIn(activity, "anna@example.com", "secret123")

        // The activity finishes once the whole login is done; the requests checked below have been
        // received by then.
        AppStart.waitUntil("the login to finish") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("anna@example.com", AppStart.received(server.backend, "POST", "sign_in").form["email"])
        AppStart.received(server.backend, "GET", "current_user")
        AppStart.received(server.backend, "GET", "my_events")
        val token = AppStart.received(server.backend, "POST", "user/add_firebase_token").form["firebase_token"]
        assertTrue(server.backend.withState { it.users.getValue("user-anna").firebaseTokens.contains(token) })
        assertTrue(SignIn.isSignedIn())
    }

    @Test
    fun loginWritesNoTokenToTheLog() {
        // OkHttp logs through java.util.logging off a device; the test app is not debuggable, as a release build.
        val logged = StringBuffer()
        // The logger is named after OkHttpClient's class, which is the logger OkHttp writes to off
        // a device.
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged.append(record.message).append('\n') }
            override fun flush() {}
            override fun close() {}
        }
        okHttpLog.addHandler(handler)
        // The handler is removed in finally, so a failed login does not leave it collecting later
        // log output.
        try {
            val activity = authorizeActivity()
            logIn(activity, "anna@example.com", "secret123")
            AppStart.waitUntil("the login to finish") { activity.isFinishing }
        } finally {
            okHttpLog.removeHandler(handler)
        }
        // The session checked is the last one user-anna has, the one this login opened; last
        // throws if she has none.
        val token = server.backend.withState { state -> state.sessions.values.last { it.userId == "user-anna" }.token }
        assertFalse(logged.contains(token))
    }

    @Test
    fun wrongPasswordShowsTheServersErrorAndARetrySignsIn() {
        val activity = authorizeActivity()
        logIn(activity, "anna@example.com", "not-her-password")

        // The wait requires the latest dialog to be showing, since the error arrives only after
        // the server replies.
        AppStart.waitUntil("the error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals("Wrong e-mail or password", message)
        assertFalse(SignIn.isSignedIn())

        // Corrected, the password signs in.
        ShadowDialog.getLatestDialog().dismiss()
        activity.findViewById<EditText>(R.id.login_password_edit_text).setText("secret123")
        // The button is re-enabled after the failed attempt and the text change, so it is awaited
        // before the second touch.
        AppStart.waitUntil("login enabled again") { activity.findViewById<MaterialButton>(R.id.login_button).isEnabled }
        activity.findViewById<MaterialButton>(R.id.login_button).touch()
        AppStart.waitUntil("the login to finish") { activity.isFinishing }
        assertTrue(SignIn.isSignedIn())
    }

    @Test
    fun userWithoutConsentAcceptsGdprAndIsSignedIn() {
        val activity = authorizeActivity()
        logIn(activity, "ben@example.com", "password1")

        // Submit waits for both boxes: Terms alone leaves it off, and unticking Terms is taken in stride.
        AppStart.waitUntil("the GDPR screen") { activity.findViewById<CheckBox>(R.id.gdprCheckBox) != null }
        // The four texts are read in this order and compared with the list below, including the
        // button's upper-case ACCEPT.
        val labels = listOf(R.id.gdpr_terms_text_view, R.id.gdprCheckBox, R.id.gdprLinkView, R.id.submitButton).map { activity.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("I accept the Terms of Service and the Privacy Policy", "I agree to the processing of my personal data", "How we process your personal data", "ACCEPT"), labels)
        // The terms sentence must appear exactly once among all the texts on screen.
        assertEquals(1, AppStart.texts(activity).count { it == labels[0] })
        // The first touch ticks Terms alone and Submit must stay off; the second touch unticks it,
        // so acceptGdpr starts with both boxes clear.
        activity.findViewById<CheckBox>(R.id.termsCheckBox).touch()
        assertFalse(activity.findViewById<View>(R.id.submitButton).isEnabled)
        activity.findViewById<CheckBox>(R.id.termsCheckBox).touch()
        acceptGdpr(activity)

        AppStart.waitUntil("the login to finish") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The last sign_in request, the one sent after consent, must carry gdpr with the value
        // "true".
        assertEquals("true", server.backend.requests("POST", "sign_in").last().form["gdpr"])
        assertTrue(server.backend.withState { it.users.getValue("user-ben").gdprAccepted })
    }
}
