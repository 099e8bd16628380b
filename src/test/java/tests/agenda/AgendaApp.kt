package tests.agenda

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.ViewIds
import backend.BackendStandIn
import com.quaderel.app.ui.event.agenda.AgendaFragment
import com.quaderel.app.ui.main.MainActivity
import pl.icevents.events.R
import pl.icevents.events.AppStart
import pl.icevents.events.SignIn

/** The steps the agenda tests share: starting in event 1 signed in, opening its agenda, tapping texts. */
object AgendaApp {

    /** Starts the app signed in as [email] and enters event 1 from the dashboard, as the user does. */
    fun startInEvent(backend: BackendStandIn, email: String = SignIn.ANNA): MainActivity =
        AppStart.startInEvent(backend, "Agenda", email, ::waitLong)

    fun openComponent(activity: MainActivity, label: String) = AppStart.openComponent(activity, label)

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

    fun tap(activity: MainActivity, text: String) = AppStart.tap(activity, text)

    fun tap(root: View, text: String) = AppStart.tap(root, text)

    fun shows(activity: MainActivity, text: String) = AppStart.viewWithText(activity.window.decorView, text) != null

    fun waitForText(activity: MainActivity, text: String) = AppStart.waitForText(activity, text, ::waitLong)

    /** AppStart.waitUntil for up to 30 s: the first screens of a test run load the app's classes on the way. */
    fun waitLong(what: String, condition: () -> Boolean) {
        repeat(2) { try { AppStart.waitUntil(what, condition); return } catch (e: IllegalStateException) { } }
        AppStart.waitUntil(what, condition)
    }

    /**
     * Opens the session [name] as the user does: the agenda from the side menu (unless it shows), the session's [day]
     * (0: the first) on the day strip, then the session's row.
     */
    fun openSession(activity: MainActivity, day: Int, name: String) {
        if (activity.findViewById<View>(R.id.general_schedule_days_layout)?.isShown != true) openComponent(activity, "Agenda")
        waitLong("the agenda's days") { activity.findViewById<View>(R.id.general_schedule_days_layout)?.isShown == true }
        val days = activity.findViewById<View>(R.id.general_schedule_days_layout).findViewById<RecyclerView>(R.id.days_recycler_view)
        waitLong("day ${day + 1} on the day strip") { days.findViewHolderForAdapterPosition(day) != null }
        AppStart.touch(activity, days.findViewHolderForAdapterPosition(day)!!.itemView)
        waitForText(activity, name)
        AppStart.touch(activity, name)
        waitLong("the session's page") { screen(activity) !is AgendaFragment }
        waitForText(activity, name)
    }

    /** Selects the app bar's tab [title] (the agenda's and the session's tabs live there). */
    fun selectTab(activity: MainActivity, title: String) = AppStart.selectTab(activity, title)

    /** Whether a dialog fragment the nav host shows (TicketDialog, ...) holds [text]. */
    fun dialogShows(activity: MainActivity, text: String): Boolean {
        val dialog = (activity.supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment?)
            ?.childFragmentManager?.fragments?.filterIsInstance<androidx.fragment.app.DialogFragment>()?.lastOrNull() ?: return false
        val root = dialog.dialog?.window?.decorView ?: dialog.view ?: return false
        return AppStart.viewWithText(root, text) != null
    }

    fun screen(activity: MainActivity) = AppStart.screen(activity)
}
