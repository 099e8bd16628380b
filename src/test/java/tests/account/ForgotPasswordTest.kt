package tests.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class ForgotPasswordTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun forgottenPasswordIsReplacedAndMailed() {
        val activity = LoginTest.authorizeActivity()
        AppStart.touch(activity, "Forgot password?")
        // The form is recognised by its email field being in the view tree; the wait at the end
        // uses that same field's absence to detect the return.
        AppStart.waitUntil("the forgot-password screen") { activity.findViewById<View>(R.id.forgotPasswordEmailInput) != null }
        assertEquals("Forgot password?", activity.findViewById<TextView>(R.id.forgotPasswordHeader).text.toString())

        activity.findViewById<EditText>(R.id.forgotPasswordEmailInput).setText("anna@example.com")
        AppStart.touch(activity, activity.findViewById<View>(R.id.forgotPasswordSubmitButton))

        // The request is awaited first, because received is asked for its query only once the
        // request has arrived.
        AppStart.waitUntil("the reminder request") { server.backend.requests("POST", "user/recovery_account/generate_new_password").isNotEmpty() }
        assertEquals("anna@example.com", AppStart.received(server.backend, "POST", "user/recovery_account/generate_new_password").query["email"])
        AppStart.waitUntil("back on the login screen") { activity.findViewById<View>(R.id.forgotPasswordEmailInput) == null }
        val mail = server.backend.withState { it.sentMails.single() }
        assertEquals("anna@example.com", mail.to)
        // The seeded password is secret123, the one the login tests use; a new one must have
        // replaced it.
        assertNotEquals("secret123", server.backend.withState { it.users.getValue("user-anna").password })
    }
}
