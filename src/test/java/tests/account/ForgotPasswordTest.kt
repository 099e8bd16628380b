package tests.account

import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.BackendStandIn
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.icevents.events.AppStart
import pl.icevents.events.R

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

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

    @Test
    fun forgottenPasswordIsReplacedAndMailed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthorizeActivity::class.java)
            .putExtra("source_view_tag", ViewTag.MyProfileViewTag)
        val activity = Robolectric.buildActivity(AuthorizeActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.forgot_password_text_view).performClick()
        AppStart.waitUntil("the forgot-password screen") { activity.findViewById<View>(R.id.forgotPasswordEmailInput) != null }

        activity.findViewById<EditText>(R.id.forgotPasswordEmailInput).setText("anna@example.com")
        activity.findViewById<View>(R.id.forgotPasswordSubmitButton).performClick()

        AppStart.waitUntil("the reminder request") { backend.requests("POST", "user/recovery_account/generate_new_password").isNotEmpty() }
        assertEquals("anna@example.com", backend.awaitRequest("POST", "user/recovery_account/generate_new_password").query["email"])
        AppStart.waitUntil("back on the login screen") { activity.findViewById<View>(R.id.forgotPasswordEmailInput) == null }
        val mail = backend.withState { it.sentMails.single() }
        assertEquals("anna@example.com", mail.to)
        assertNotEquals("secret123", backend.withState { it.users.getValue("user-anna").password })
    }
}
