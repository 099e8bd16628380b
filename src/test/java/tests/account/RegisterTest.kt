/*
 * Covers sign-up from the login screen. registerScreen opens the authorize activity through
 * LoginTest, fires the clickable span in the create-account text, and waits for the register
 * button. fill then types a complete form and taps register. One test accepts the GDPR step, then
 * checks for RESULT_OK, a sign_up request carrying the first name, the new user in backend state,
 * and an active session. The other test enters an address with no dot after the at sign and checks
 * for the field error, a disabled button and no sign_up request.
 */
package tests.account

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.SignIn

/** Registering an account from the login screen's "sign up" link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class RegisterTest {

    @get:Rule
    val server = BackendRule()

    /** AuthorizeActivity as My profile's log-in opens it, then the "don't have an account" link. */
    private fun registerScreen(): AuthorizeActivity {
        val activity = LoginTest.authorizeActivity()
        val link = activity.findViewById<TextView>(R.id.login_create_account_text_view)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        AppStart.waitUntil("the register screen") { activity.findViewById<View>(R.id.registerButton) != null }
        return activity
    }

    private fun fill(activity: Activity, email: String) {
        activity.findViewById<EditText>(R.id.firstNameEditText).setText("Dora")
        activity.findViewById<EditText>(R.id.lastNameEditText).setText("Lis")
        activity.findViewById<EditText>(R.id.emailEditText).setText(email)
        activity.findViewById<EditText>(R.id.passwordEditText).setText("dora-secret")
        AppStart.touch(activity, activity.findViewById<EditText>(R.id.repeatPasswordEditText))
        activity.findViewById<EditText>(R.id.repeatPasswordEditText).setText("dora-secret")
        AppStart.touch(activity, activity.findViewById<View>(R.id.registerButton))
    }

    @Test
    fun registeringAcceptsTheTermsAndSignsTheNewUserIn() {
        val activity = registerScreen()
        fill(activity, "dora@example.com")

        // The GDPR acceptance follows the register tap done in fill; the finish wait below depends
        // on it.
        LoginTest.acceptGdpr(activity)

        // Finishing is the signal that registration and sign-in are done; the result code is read
        // after it.
        AppStart.waitUntil("the registration to finish") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Dora", AppStart.received(server.backend, "POST", "sign_up").form["first_name"])
        assertTrue(server.backend.withState { it.userByEmail("dora@example.com") != null })
        assertTrue(SignIn.isSignedIn())
    }

    @Test
    fun aBadEmailIsRefusedBeforeAnythingIsSent() {
        val activity = registerScreen()
        fill(activity, "dora@example")

        val emailField = activity.findViewById<EditText>(R.id.emailEditText)
        AppStart.waitUntil("the e-mail error") { emailField.error != null }
        // The error text must equal the error_email string resource, compared as a String because
        // EditText.error is a CharSequence.
        assertEquals(activity.getString(R.string.error_email), emailField.error.toString())
        // A disabled button and an empty sign_up log together show that validation stopped the
        // flow inside the app.
        assertTrue(!activity.findViewById<View>(R.id.registerButton).isEnabled)
        assertTrue(server.backend.requests("POST", "sign_up").isEmpty())
    }
}
