package tests.meetings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.menu.ComponentHandler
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

    /** Starts the app signed in as Anna, taps the event on the dashboard (joining it on the screen that opens) and waits for its side menu. */
    /**
     * Starts the app signed in as Anna. The manifest's PicassoProvider gives Picasso its context when the app starts on
     * a device; Robolectric starts no providers by itself, so this one is set up first.
     */
    fun startSignedIn(backend: BackendStandIn): MainActivity {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "pl.icevents.events.com.squareup.picasso")
        SignIn.asUser(backend)
        return AppStart.startApp()
    }

    /** Starts the app signed in as Anna and enters the event from the dashboard (through its join screen if one opens). */
    fun startInEvent(backend: BackendStandIn): MainActivity {
        val main = startSignedIn(backend)
        StandInMaps.install(main)
        AppStart.waitUntil("\"$EVENT\" on the dashboard") { shows(main, EVENT) }
        tap(main, EVENT)
        var join: Intent? = null
        AppStart.waitUntil("the event or its join screen") {
            join = shadowOf(main).nextStartedActivity
            join != null || backend.requests("GET", "events/1/components").isNotEmpty()
        }
        join?.takeIf { it.component?.className == JoinEventActivity::class.java.name }?.let { intent ->
            val screen = Robolectric.buildActivity(JoinEventActivity::class.java, intent).setup()
            val button = screen.get().findViewById<Button>(R.id.join_event_join_button)
            AppStart.waitUntil("the join button") { button.isShown }
            button.performClick()
            AppStart.waitUntil("the join screen to close") { screen.get().isFinishing }
            screen.pause().stop().destroy()
        }
        backend.awaitRequest("GET", "events/1/components")
        try {
            AppStart.waitUntil("the side menu's \"Meetings\"") { menuItem(main) != null }
        } catch (e: IllegalStateException) {
            val field = main.navigationManager.javaClass.getDeclaredField("components").apply { isAccessible = true }
            throw AssertionError("${e.message}; the app's components: ${(field.get(main.navigationManager) as List<*>).map { (it as ComponentDomainModel).label }}; requests: " +
                backend.requests().map { "${it.method} ${it.path} ${it.status}" }, e)
        }
        return main
    }

    /** The side menu's "Meetings" item: the event's PelraVanComponent the app's navigation holds for the selected event. */
    @Suppress("UNCHECKED_CAST")
    private fun menuItem(main: MainActivity): ComponentDomainModel? {
        val field = main.navigationManager.javaClass.getDeclaredField("components").apply { isAccessible = true }
        return (field.get(main.navigationManager) as List<ComponentDomainModel>).firstOrNull { it.label == "Meetings" }
    }

    /**
     * Opens "Meetings" (the event's PelraVanComponent) as its side-menu item does (ComponentHandler.startComponent, which
     * the item's click calls; the closed menu's list is not laid out under Robolectric) and waits for the accepted meeting.
     */
    fun openMeetings(main: MainActivity) {
        if (shows(main, "Meetings")) tap(main, "Meetings") else ComponentHandler.startComponent(main, menuItem(main)!!, null) {}
        AppStart.waitUntil("the accepted meeting with Marek") { shows(main, "Let's talk about cloud costs") }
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
    fun tap(activity: Activity, text: String) {
        var view: View? = AppStart.viewWithText(activity.window.decorView, text) ?: error("no \"$text\" among ${AppStart.texts(activity)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        checkNotNull(view) { "nothing takes a tap on \"$text\"" }.performClick()
    }

    /** Taps the view [id] inside the shown list row that shows [rowText]. */
    fun tapInRow(main: Activity, rowText: String, id: Int) {
        val text = AppStart.viewWithText(main.window.decorView, rowText) ?: error("no \"$rowText\" among ${AppStart.texts(main)}")
        var row: View = text
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(id).performClick()
    }

    /** The next activity [from] started, waiting for it while the app's io threads answer. */
    fun nextStarted(from: Activity, what: String): Intent {
        var intent: Intent? = null
        AppStart.waitUntil(what) {
            intent = shadowOf(from).nextStartedActivity
            intent != null
        }
        return intent!!
    }
}
