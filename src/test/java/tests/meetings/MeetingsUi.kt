package tests.meetings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation.directions.ViewIds
import com.quaderel.app.menu.MenuAdapter
import com.quaderel.app.ui.event.info.EventInfoFragment
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.squareup.picasso.PicassoProvider
import mapstandin.StandInMaps
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import pl.icevents.events.R
import pl.icevents.events.SignIn

/** What the meetings tests do as a user: sign in as Anna, open Tech Summit 2027 and its "Meetings" from the side menu. */
object MeetingsUi {

    const val EVENT = "Tech Summit 2027"

    /**
     * Starts the app signed in as Anna. The manifest's PicassoProvider gives Picasso its context when the app starts on
     * a device; Robolectric starts no providers by itself, so this one is set up first.
     */
    fun startSignedIn(backend: BackendStandIn): MainActivity {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "pl.icevents.events.com.squareup.picasso")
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
        AppStart.enterEvent(EVENT)
        try {
            AppStart.waitUntil("the side menu's \"Meetings\"") { screen(main) is EventInfoFragment && menuItem(main) != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("${e.message}: ${AppStart.texts(main)} on ${screen(main)}; side menu: " +
                "${menuAdapter(main).menuElements.map { it.component.label }}; requests: " +
                backend.requests().map { "${it.method} ${it.path} ${it.status}" }, e)
        }
        return main
    }

    private fun menuAdapter(main: MainActivity) = main.findViewById<RecyclerView>(ViewIds.side_menu_recycler_view).adapter as MenuAdapter

    /** The fragment the nav host shows. */
    fun screen(main: MainActivity): Fragment? =
        (main.supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment

    /** The side menu's "Meetings" item: the event's PelraVanComponent (component 150). */
    private fun menuItem(main: MainActivity): ComponentDomainModel? =
        menuAdapter(main).menuElements.map { it.component }.firstOrNull { it.label == "Meetings" }

    /** Opens "Meetings" from the side menu (scrolled to, as the user does) and waits for the accepted meeting. */
    fun openMeetings(main: MainActivity) {
        val menu = main.findViewById<RecyclerView>(ViewIds.side_menu_recycler_view)
        menu.scrollToPosition(menuAdapter(main).menuElements.indexOfFirst { it.component.label == "Meetings" })
        AppStart.waitUntil("\"Meetings\" in the side menu") { AppStart.viewWithText(menu, "Meetings") != null }
        tap(AppStart.viewWithText(menu, "Meetings")!!)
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

    /** The first request [method] [path] the backend stand-in got, waiting for it while the main looper runs. */
    fun request(backend: BackendStandIn, method: String, path: String): backend.RecordedRequest {
        AppStart.waitUntil("$method $path; got ${backend.requests().map { "${it.method} ${it.path}" }}") { backend.requests(method, path).isNotEmpty() }
        return backend.requests(method, path).first()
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

    /** Selects the app bar's tab [title] (the meetings screen's "BUSINESS MATCHING PENDING"). */
    fun selectTab(main: Activity, title: String) {
        val tabs = main.findViewById<MeetingAppBar>(R.id.meetingAppBar).tabLayout
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text.toString() == title }
            ?: error("no tab \"$title\"")
        tab.select()
    }

    fun shows(activity: Activity, text: String) = text in AppStart.texts(activity)

    /** Taps the shown view with [text] (the nearest view that takes clicks). */
    fun tap(activity: Activity, text: String) =
        tap(AppStart.viewWithText(activity.window.decorView, text) ?: error("no \"$text\" among ${AppStart.texts(activity)}"))

    /** Taps [shown] (its nearest ancestor that takes clicks). */
    fun tap(shown: View) {
        var view: View? = shown
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        checkNotNull(view) { "nothing takes a tap on \"${(shown as? android.widget.TextView)?.text}\"" }.performClick()
    }

    /** Taps the view [id] inside the row of the list [listId] that shows [rowText] (scrolled to). */
    fun tapInRow(main: Activity, listId: Int, rowText: String, id: Int) {
        val list = main.findViewById<RecyclerView>(listId)
        check(scrolledTo(list, rowText)) { "no \"$rowText\" in the list, among ${AppStart.texts(main)}" }
        var row: View = AppStart.viewWithText(list, rowText)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(id).performClick()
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
