package tests.meetings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.quaderel.app.ui.event.info.EventInfoFragment
import com.quaderel.app.ui.main.MainActivity
import mapstandin.StandInMaps
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import pl.icevents.events.R
import pl.icevents.events.SignIn

/** What the meetings tests do as a user: sign in as Anna, open Tech Summit 2027 and its "Meetings" from the side menu. */
object MeetingsUi {

    /** Starts the app signed in as Anna (AppStart.backend has set up the manifest's PicassoProvider). */
    fun startSignedIn(backend: BackendStandIn): MainActivity {
        SignIn.asUser(backend)
        return AppStart.startApp()
    }

    /**
     * Starts the app signed in as Anna and enters the event from the dashboard: entered once the event's first
     * component (its info) is the nav host's screen and the side menu holds the event's components.
     */
    fun startInEvent(backend: BackendStandIn): MainActivity {
        val main = startSignedIn(backend)
        StandInMaps.install(main)
        AppStart.enterEvent(AppStart.EVENT)
        try {
            AppStart.waitUntil("the side menu's \"Meetings\"") { screen(main) is EventInfoFragment && "Meetings" in AppStart.menuLabels(main) }
        } catch (e: IllegalStateException) {
            throw AssertionError("${e.message}: ${AppStart.texts(main)} on ${screen(main)}; side menu: " +
                "${AppStart.menuLabels(main)}; requests: " +
                backend.requests().map { "${it.method} ${it.path} ${it.status}" }, e)
        }
        return main
    }

    fun screen(main: MainActivity) = AppStart.screen(main)

    /** Opens "Meetings" (the event's PelraVanComponent, 150) from the side menu and waits for the accepted meeting. */
    fun openMeetings(main: MainActivity) {
        AppStart.openComponent(main, "Meetings")
        waitFor(main, "the accepted meeting with Marek") {
            main.findViewById<RecyclerView>(R.id.bm_accepted_recycler_view)?.let { scrolledTo(it, "Let's talk about cloud costs") } == true
        }
    }

    /** Scrolls [list] as the user does until a row shows [text]; false when none does. */
    fun scrolledTo(list: RecyclerView, text: String): Boolean {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            if (AppStart.viewWithText(list, text) != null) return true
            list.scrollToPosition(position)
            AppStart.waitUntil("the list scrolled") { !list.isLayoutRequested }
        }
        return AppStart.viewWithText(list, text) != null
    }

    /** Waits for [condition]; on a time-out says what the app shows. */
    fun waitFor(main: MainActivity, what: String, condition: () -> Boolean) = try {
        AppStart.waitUntil(what, condition)
    } catch (e: IllegalStateException) {
        throw AssertionError("${e.message}: ${AppStart.texts(main)} on ${screen(main)}; lists: ${lists(main.window.decorView)}", e)
    }

    /** The lists under [v]: their items and shown rows. */
    private fun lists(v: View): List<String> = when (v) {
        is RecyclerView -> listOf("${v.resources.getResourceEntryName(v.id)}: ${v.adapter?.itemCount} items, ${v.childCount} shown, ${v.width}x${v.height}, ${v.isShown} ")
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Selects the app bar's tab [title] (the meetings screen's "PENDING"). */
    fun selectTab(main: Activity, title: String) = AppStart.selectTab(main, title)

    fun shows(activity: Activity, text: String) = text in AppStart.texts(activity)

    /** Taps the shown view with [text] (the nearest view that takes clicks). */
    fun tap(activity: Activity, text: String) = AppStart.tap(activity, text)

    /** Taps the view [id] inside the row of the list [listId] that shows [rowText] (scrolled to). */
    fun tapInRow(main: Activity, listId: Int, rowText: String, id: Int) = AppStart.touchRow(main) { viewInRow(main, listId, rowText, id) }

    /** The view [id] inside the row of the list [listId] that shows [rowText] (scrolled to). */
    fun viewInRow(main: Activity, listId: Int, rowText: String, id: Int): View {
        val list = main.findViewById<RecyclerView>(listId)
        check(scrolledTo(list, rowText)) { "no \"$rowText\" in the list, among ${AppStart.texts(main)}" }
        var row: View = AppStart.viewWithText(list, rowText)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row.findViewById<View>(id)
    }

    /** The next activity of class [target] that [from] started, waiting for it while the app's io threads answer. */
    fun nextStarted(from: Activity, what: String, target: Class<*>): Intent {
        var intent: Intent? = null
        AppStart.waitUntil(what) {
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == target.name }
            intent != null
        }
        return intent!!
    }
}
