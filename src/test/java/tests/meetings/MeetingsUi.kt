package tests.meetings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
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

    fun startInEvent(backend: BackendStandIn): MainActivity {
        val main = startSignedIn(backend)
        StandInMaps.install(main)
        AppStart.waitUntil("\"$EVENT\" on the dashboard") { shows(main, EVENT) }
        tap(main, EVENT)
        var join: Intent? = null
        AppStart.waitUntil("the event's side menu or its join screen") {
            join = shadowOf(main).nextStartedActivity
            join != null || shows(main, "Meetings")
        }
        join?.takeIf { it.component?.className == JoinEventActivity::class.java.name }?.let { intent ->
            val screen = Robolectric.buildActivity(JoinEventActivity::class.java, intent).setup()
            val button = screen.get().findViewById<Button>(R.id.join_event_join_button)
            AppStart.waitUntil("the join button") { button.isShown }
            button.performClick()
            AppStart.waitUntil("the join screen to close") { screen.get().isFinishing }
            screen.pause().stop().destroy()
        }
        AppStart.waitUntil("the side menu") { shows(main, "Meetings") }
        return main
    }

    /** Opens "Meetings" (the event's PelraVanComponent) from the side menu and waits for the accepted meeting. */
    fun openMeetings(main: MainActivity) {
        tap(main, "Meetings")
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
