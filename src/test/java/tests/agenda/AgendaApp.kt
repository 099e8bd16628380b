package tests.agenda

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.menu.MenuAdapter
import com.quaderel.app.ui.event.info.EventInfoFragment
import org.junit.Assert.assertTrue
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.navigation.directions.ViewIds
import app.navigation.directions.GlobalNavigationDirections
import app.link.AppLinkUrls
import backend.BackendStandIn
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.main.MainActivity
import pl.icevents.events.R
import org.junit.Assert.assertNotNull
import pl.icevents.events.AppStart
import pl.icevents.events.SignIn

/** The steps the agenda tests share: starting in event 1 signed in, opening its agenda, tapping texts. */
object AgendaApp {

    /** Starts the app signed in as [email] and enters event 1 from the dashboard, as the user does. */
    fun startInEvent(backend: BackendStandIn, email: String = SignIn.ANNA): MainActivity {
        if (email.isNotEmpty()) SignIn.asUser(backend, email)
        val activity = AppStart.startApp()
        AppStart.enterEvent("Tech Summit 2027")
        // The event opens on its first component, the event info; its side menu then lists the components.
        waitLong("event 1's info and menu") {
            screen(activity) is EventInfoFragment && menuAdapter(activity).menuElements.any { it.component.label == "Agenda" }
        }
        return activity
    }

    /** Opens a component of the event from the side menu by its label (scrolled to, as the user does). */
    fun openComponent(activity: MainActivity, label: String) {
        val menu = activity.findViewById<RecyclerView>(ViewIds.side_menu_recycler_view)
        val position = menuAdapter(activity).menuElements.indexOfFirst { it.component.label == label }
        assertTrue("the side menu has no \"$label\": ${menuAdapter(activity).menuElements.map { it.component.label }}", position >= 0)
        menu.scrollToPosition(position)
        AppStart.waitUntil("\"$label\" in the side menu") { AppStart.viewWithText(menu, label) != null }
        tap(menu, label)
    }

    private fun menuAdapter(activity: MainActivity) =
        activity.findViewById<RecyclerView>(ViewIds.side_menu_recycler_view).adapter as MenuAdapter

    /**
     * Starts in event 1 and opens its agenda from the side menu; waits for the sessions of its last day, which the
     * agenda shows first while today is none of the event's days (DateFormatter.findEventDay).
     */
    fun openAgenda(backend: BackendStandIn, email: String = SignIn.ANNA): MainActivity {
        val activity = startInEvent(backend, email)
        openComponent(activity, "Agenda")
        waitForText(activity, "Serverless at scale")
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
        val dialog = (activity.supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment?)
            ?.childFragmentManager?.fragments?.filterIsInstance<androidx.fragment.app.DialogFragment>()?.lastOrNull() ?: return false
        val root = dialog.dialog?.window?.decorView ?: dialog.view ?: return false
        return AppStart.viewWithText(root, text) != null
    }

    /** The fragment the nav host shows. */
    fun screen(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment
}
