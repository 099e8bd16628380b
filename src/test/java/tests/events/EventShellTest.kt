/*
 * Drives the app in Robolectric on a small-screen configuration against the backend that
 * BackendRule serves, covering an event's side menu, its info screen and leaving an event. Each
 * test builds the app through EventsUi or AppStart and then polls with AppStart.waitUntil, because
 * the app answers on other threads. Navigation is checked through the NavController's current
 * destination id, which navDestination reads. Effects on the backend are checked through its
 * recorded requests and its state.
 */
package tests.events

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.main.MainActivity
import mapstandin.StandInMaps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The event's shell (side menu, leaving back to the dashboard), event info and leaving the event. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class EventShellTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own rule and backend;
     * tests read its requests and state through server.backend.
     */
    @get:Rule
    val server = BackendRule()

    @Test
    fun theSideMenuOpensAComponentAndTheInfoScreenGoesBackToTheDashboard() {
        // startOnDashboard returns only once the title can be revealed in a dashboard list, so
        // openEvent has a row to tap.
        val main = EventsUi.startOnDashboard("Tech Summit 2027")
        StandInMaps.install(main.get())
        // openEvent passes through the join screen and resumes this MainActivity, so the event's
        // side menu appears in the same activity that is checked below.
        EventsUi.openEvent(main, "Tech Summit 2027")
        EventsUi.waitShows(main.get(), "the side menu", "Info", "Agenda")
        // signed out, the menu's Sign in is outlined: its words in the event's colour stand on the white menu
        val signIn = main.get().findViewById<MaterialButton>(R.id.side_menu_sign_in_button)
        // The button must be shown and reach a contrast of at least 3.0 as AppStart.contrast
        // measures it; the message carries the measured value when the check fails.
        assertTrue("Sign in's contrast ${AppStart.contrast(signIn)}", signIn.isShown && AppStart.contrast(signIn) >= 3.0)

        EventsUi.tap(main.get(), "Info")
        // Waiting for the info text first means the destination check runs only after the
        // navigation has happened.
        AppStart.waitUntil("the event info") { EventsUi.shows(main.get(), "MARSZALKOWSKA 1, WARSAW") }
        assertEquals(R.id.eventInfoFragment, navDestination(main.get()))

        // The event was joined above, so it is reopened here by a plain tap on its title, with no
        // join step.
        EventsUi.tap(main.get(), "Back to events")
        AppStart.waitUntil("the dashboard") { navDestination(main.get()) == R.id.dashboardFragment }
        AppStart.waitUntil("the dashboard's lists") { EventsUi.shows(main.get(), "Conferences") }
        EventsUi.tap(main.get(), "Tech Summit 2027")
        EventsUi.waitShows(main.get(), "the event's side menu again", "Info", "Agenda")

        // All events is a second way back to the dashboard, this time from the side menu.
        EventsUi.tap(main.get(), "All events")
        AppStart.waitUntil("the dashboard") { navDestination(main.get()) == R.id.dashboardFragment }
        // Both waits guard the touch below: the menu must be closed and the title's view under the
        // nav host laid out before a touch can land on it.
        AppStart.waitWhileTimePasses("the side menu to close") { !main.get().navigationManager.isSideMenuOpen() }
        AppStart.waitWhileTimePasses("the dashboard's events laid out") {
            AppStart.viewWithText(main.get().findViewById(R.id.main_nav_host_fragment), "Tech Summit 2027")?.isLaidOut == true
        }
        AppStart.touch(main.get(), "Tech Summit 2027", main.get().findViewById(R.id.main_nav_host_fragment))
        AppStart.waitUntil("the event, opened by a touch on the dashboard") { navDestination(main.get()) == R.id.eventInfoFragment }
    }

    @Test
    fun leavingTheEventFromItsInfoScreenLeavesItOnTheServer() {
        EventsUi.signIn(server.backend, "ben@example.com")
        val main = EventsUi.startOnDashboard("Tech Summit 2027")
        StandInMaps.install(main.get())
        EventsUi.openEvent(main, "Tech Summit 2027")
        AppStart.waitUntil("the side menu") { EventsUi.shows(main.get(), "Info") }
        EventsUi.tap(main.get(), "Info")
        AppStart.waitUntil("the event info") { EventsUi.shows(main.get(), "Leave event") }

        EventsUi.tap(main.get(), "Leave event")

        AppStart.waitUntil("the leave request") { server.backend.requests("DELETE", "events/leave").isNotEmpty() }
        assertEquals("{\"event_ids\":[1]}", server.backend.requests("DELETE", "events/leave")[0].body.replace(" ", ""))
        assertFalse(server.backend.withState { 1 in it.users.getValue("user-ben").eventIds })
        AppStart.waitUntil("the dashboard") { navDestination(main.get()) == R.id.dashboardFragment }
    }

    @Test
    fun theSideMenusSignInTouchedInItsMiddleOpensTheLogIn() {
        // startInEvent gets an empty email here, and the test expects the menu to offer its Sign
        // in button.
        val activity = AppStart.startInEvent(server.backend, "Info", email = "")
        AppStart.openSideMenu(activity)
        // contentLeft and right() use window x coordinates; a view at x 40 with width 100 ends at
        // 140, so it fits only when contentLeft is 140 or more.
        val contentLeft = AppStart.contentLeft(activity)
        fun right(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[0] + view.width
        // the menu's controls and labels stand in the strip left of the shrunken screen
        fun shown(view: View): List<View> = if (!view.isShown) emptyList() else
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())
        val screen = activity.findViewById<View>(R.id.sliding_menu_root_layout)
        // The menu is taken as the first child of the sliding screen's parent, so this relies on
        // the menu coming before sliding_menu_root_layout in that parent.
        val menu = (screen.parent as ViewGroup).getChildAt(0)
        // Only views with non-blank text or a click listener count, and shown() skips hidden
        // subtrees, so hidden items never fail the check.
        val outside = shown(menu).filter { (it is TextView && it.text.isNotBlank() || it.hasOnClickListeners()) && right(it) > contentLeft }
        assertTrue("under the screen at $contentLeft: ${outside.map { "${it.javaClass.simpleName} ${(it as? TextView)?.text} to ${right(it)}" }}", outside.isEmpty())
        val signIn = activity.findViewById<MaterialButton>(R.id.side_menu_sign_in_button)
        assertTrue("Sign in ends at ${right(signIn)}, the screen begins at $contentLeft", right(signIn) <= contentLeft)

        AppStart.touch(activity, signIn)

        // generateSequence keeps reading started intents until it gets null, so the log-in is
        // found even when other screens were started before it.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent.component?.className }.toList()
        assertTrue("the log-in among the screens opened: $started", AuthorizeActivity::class.java.name in started)
    }

    /**
     * Returns null when the controller has no current destination, which fails the equality checks
     * instead of throwing.
     */
    private fun navDestination(activity: MainActivity): Int? =
        androidx.navigation.Navigation.findNavController(activity, R.id.main_nav_host_fragment).currentDestination?.id
}
