package tests.content

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation.directions.ViewIds
import backend.BackendStandIn
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import com.squareup.picasso.PicassoProvider
import pl.icevents.events.AppStart
import pl.icevents.events.SignIn

/** The steps the content tests share: starting in event 1 as anna, opening its components, tapping texts. */
object ContentApp {

    /** Starts the app signed in as anna and enters event 1 from the dashboard, as the user does. */
    fun startInEvent(backend: BackendStandIn): MainActivity {
        // The manifest's PicassoProvider gives Picasso its context when the app starts on a device; Robolectric makes
        // providers only when they are asked for.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "pl.icevents.events.com.squareup.picasso")
        SignIn.asUser(backend)
        val activity = AppStart.startApp()
        AppStart.waitUntil("the dashboard") { AppStart.viewWithText(activity.window.decorView, "Tech Summit 2027") != null }
        tap(activity, "Tech Summit 2027")
        try {
            AppStart.waitUntil("event 1's menu") { AppStart.viewWithText(activity.window.decorView, "Exhibitors") != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("${e.message}: ${AppStart.texts(activity)} on ${screen(activity)}")
        }
        return activity
    }

    /** Opens a component of the event from the side menu by its label. */
    fun openComponent(activity: MainActivity, label: String) = tap(activity, label)

    /** Taps the shown text (its nearest clickable ancestor). */
    fun tap(activity: MainActivity, text: String) {
        val view = AppStart.viewWithText(activity.window.decorView, text)
        assertNotNull("no view shows \"$text\": ${AppStart.texts(activity)}", view)
        var target: View = view!!
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    fun waitForText(activity: MainActivity, text: String) =
        AppStart.waitUntil("\"$text\" on screen") { AppStart.viewWithText(activity.window.decorView, text) != null }

    /** The fragment the nav host shows. */
    fun screen(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment
}
