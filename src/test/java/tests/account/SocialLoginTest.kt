/*
 * Tests login through Facebook and LinkedIn. Before each test a local LinkedIn server object
 * starts, and its base URL goes into the events.linkedin.url system property. After each test the
 * Facebook session is signed out and that server stops, so no login state carries over to later
 * tests. The Facebook test sets a token on LoginManager before tapping. The LinkedIn test follows
 * the full round trip: the button starts LinkedInActivity, the callback URL with a code and state
 * is fed to its web view client, and the resulting intent is handed back to the authorize
 * activity.
 */
package tests.account

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import android.widget.ImageView
import com.facebook.login.LoginManager
import com.quaderel.app.ui.global.authorize.LinkedInActivity
import linkedin.LinkedInStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.SignIn

/** Logging in through the Facebook and LinkedIn sign-in services (their stand-ins). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class SocialLoginTest {

    @get:Rule
    val server = BackendRule()
    private lateinit var linkedIn: LinkedInStandIn

    @Before
    fun start() {
        linkedIn = LinkedInStandIn().start()
        // Set in @Before, ahead of the activity each test builds.
        System.setProperty("events.linkedin.url", linkedIn.baseUrl)
    }

    @After
    fun stop() {
        // Signing out clears the session that the Facebook test signed into.
        LoginManager.signOutOfFacebook()
        linkedIn.stop()
    }

    @Test
    fun facebookLoginSignsInTheMemberOfTheToken() {
        LoginManager.signInToFacebook("fb-1001", "fb-token-anna")
        val activity = LoginTest.authorizeActivity()
        // Fails with the given message when the button has no image.
        assertNotNull("the Facebook button shows no picture", activity.findViewById<ImageView>(R.id.login_login_with_facebook_image_view).drawable)
        AppStart.touch(activity, activity.findViewById<android.view.View>(R.id.login_login_with_facebook_image_view))

        AppStart.waitUntil("the login to finish") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("fb-token-anna", AppStart.received(server.backend, "POST", "sign_in_facebook").form["token"])
        // The stored current-user id must be the account the Facebook token belongs to on the
        // backend.
        assertEquals("user-anna", activity.getSharedPreferences("", 0).getString("_preferences_current_logged_in_user_id", null))
    }

    @Test
    fun linkedInLoginTradesTheCodeAndSignsIn() {
        val activity = LoginTest.authorizeActivity()
        assertNotNull("the LinkedIn button shows no picture", activity.findViewById<ImageView>(R.id.login_login_with_linkedin_image_view).drawable)
        AppStart.touch(activity, activity.findViewById<android.view.View>(R.id.login_login_with_linkedin_image_view))
        val started = shadowOf(activity).nextStartedActivityForResult
        val linkedInActivity = Robolectric.buildActivity(LinkedInActivity::class.java, started.intent).setup().get()

        // The person signs in on LinkedIn's page, which redirects to the app's callback with the code and state.
        val webView = linkedInActivity.findViewById<WebView>(R.id.linkedInWebView)
        // The state comes from the URL the web view last loaded and is returned unchanged in the
        // callback, alongside the code.
        val state = Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("state")
        val code = linkedIn.signIn("li-token-anna")
        // Calling the client's shouldOverrideUrlLoading directly acts as the browser following the
        // redirect to the callback.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(
            webView, "https://auth.example/linkedin_callback?code=$code&state=$state"
        )
        AppStart.waitUntil("the LinkedIn token") { linkedInActivity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(linkedInActivity).resultCode)

        // Passes LinkedInActivity's result intent to the authorize activity, which must then
        // exchange it through sign_in_linked_in.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(linkedInActivity).resultIntent)
        AppStart.waitUntil("the login to finish") { activity.isFinishing }
        assertEquals("li-token-anna", AppStart.received(server.backend, "POST", "sign_in_linked_in").form["token"])
        assertTrue(SignIn.isSignedIn())
    }
}
