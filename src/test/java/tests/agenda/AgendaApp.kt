package tests.agenda

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.navigation.directions.ViewIds
import app.navigation.directions.GlobalNavigationDirections
import app.link.AppLinkUrls
import backend.BackendStandIn
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.R
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import pl.icevents.events.AppStart
import pl.icevents.events.SignIn

/** The steps the agenda tests share: starting in event 1 signed in, opening its agenda, tapping texts. */
object AgendaApp {

    /** Starts the app signed in as [email] and enters event 1 from the dashboard, as the user does. */
    fun startInEvent(backend: BackendStandIn, email: String = SignIn.ANNA): MainActivity {
        // The manifest's PicassoProvider gives Picasso its context on a device; Robolectric makes providers only on demand.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "pl.icevents.events.com.squareup.picasso")
        if (email.isNotEmpty()) SignIn.asUser(backend, email)
        val activity = AppStart.startApp()
        waitForText(activity, "Tech Summit 2027")
        tap(activity, "Tech Summit 2027")
        // The app opens the event through its join screen, which closes once the event is loaded and attended.
        var join: Intent? = null
        waitLong("the event's menu or its join screen") {
            // Activities started before (the first launch's onboarding) are passed over.
            join = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == JoinEventActivity::class.java.name }
            join != null || shows(activity, "Leave event")
        }
        join?.let { intent ->
            val screen = Robolectric.buildActivity(JoinEventActivity::class.java, intent).setup()
            val button = screen.get().findViewById<Button>(R.id.join_event_join_button)
            AppStart.waitUntil("the join button") { button.isShown }
            button.performClick()
            AppStart.waitUntil("the join screen to close") { screen.get().isFinishing }
            screen.pause().stop().destroy()
        }
        // The event opens on its default component, the event info with its "Leave event" button.
        waitForText(activity, "Leave event")
        return activity
    }

    /** Starts in event 1 and opens its agenda from the side menu; waits for the first day's sessions. */
    fun openAgenda(backend: BackendStandIn, email: String = SignIn.ANNA): MainActivity {
        val activity = startInEvent(backend, email)
        tap(activity, "Agenda")
        waitForText(activity, "Opening keynote")
        return activity
    }

    /** Taps the shown text (its nearest clickable ancestor). */
    fun tap(activity: MainActivity, text: String) = tap(activity.window.decorView, text)

    fun tap(root: View, text: String) {
        val view = AppStart.viewWithText(root, text)
        assertNotNull("no view shows \"$text\": ${AppStart.texts(root)}", view)
        var target: View = view!!
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    fun shows(activity: MainActivity, text: String) = AppStart.viewWithText(activity.window.decorView, text) != null

    fun waitForText(activity: MainActivity, text: String) = try {
        waitLong("\"$text\" on screen") { shows(activity, text) }
    } catch (e: IllegalStateException) {
        throw AssertionError("${e.message}: ${AppStart.texts(activity)} on ${screen(activity)}")
    }

    /** AppStart.waitUntil for up to 30 s: the first screens of a test run load the app's classes on the way. */
    fun waitLong(what: String, condition: () -> Boolean) {
        repeat(2) { try { AppStart.waitUntil(what, condition); return } catch (e: IllegalStateException) { } }
        AppStart.waitUntil(what, condition)
    }

    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment).navController

    /** Opens the session [sessionId] of agenda 102 the way a session link does (GlobalNavigationDirections.openSessionDetails). */
    fun openSession(activity: MainActivity, sessionId: Int, name: String) {
        val link = AppLinkUrls.LinkBuilder.createSessionLink(1, 102, sessionId, false)
        navigate(activity, GlobalNavigationDirections.openSessionDetails(1, 102, link, false))
        waitForText(activity, name)
    }

    /** Selects the app bar's tab [title] (the agenda's and the session's tabs live there). */
    fun selectTab(activity: MainActivity, title: String) {
        val tabs = activity.findViewById<MeetingAppBar>(R.id.meetingAppBar).tabLayout!!
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text.toString() == title }
            ?: error("no tab \"$title\"")
        tab.select()
    }

    /** Goes where the app's own directions lead (for steps whose tap is impractical). */
    fun navigate(activity: MainActivity, directions: NavDirections) {
        navController(activity).navigate(directions)
        AppStart.waitUntil("navigation") { true }
    }

    /** Whether a dialog fragment the nav host shows (TicketDialog, ...) holds [text]. */
    fun dialogShows(activity: MainActivity, text: String): Boolean {
        val dialog = screen(activity) as? androidx.fragment.app.DialogFragment ?: return false
        val root = dialog.dialog?.window?.decorView ?: dialog.view ?: return false
        return AppStart.viewWithText(root, text) != null
    }

    /** The fragment the nav host shows. */
    fun screen(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment
}
