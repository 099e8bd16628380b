package tests.agenda

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import agenda4.ScheduleItem
import com.quaderel.app.ui.widget.session.SessionItemLayout
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import java.time.Duration
import pl.icevents.events.touch

/** The agenda by day (general schedule) and the user's own schedule. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class AgendaTest {

    @get:Rule
    val server = BackendRule()

    @Test

    fun theAgendaShowsTheSessionsOfTheChosenDay() {
        val activity = AgendaApp.openAgenda(server.backend)
        assertFalse(AgendaApp.shows(activity, "Opening keynote"))

        // The first day of the day row.
        val days = activity.findViewById<android.view.View>(R.id.general_schedule_days_layout).findViewById<RecyclerView>(R.id.days_recycler_view)
        days.findViewHolderForAdapterPosition(0)!!.itemView.touch()
        AgendaApp.waitForText(activity, "Opening keynote")
        // The other day's number stands on its badge in the event's colour (it was white on the day's white box).
        val badge = days.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.TextView>(R.id.item_day_badge_text)
        org.junit.Assert.assertNotNull("a badge behind the day number", badge.background)
        org.junit.Assert.assertNotEquals(badge.currentTextColor, badge.backgroundTintList!!.defaultColor)
        AppStart.waitUntil("the first day without the second's sessions") { !AgendaApp.shows(activity, "Serverless at scale") }

        // Touching a session's add button adds it to my schedule: the button flips out and the added button flips in,
        // shown flat, and takes the next touch, which takes the session out again.
        fun keynoteRow(): SessionItemLayout {
            var row = AppStart.viewWithText(activity.window.decorView, "Opening keynote")!!
            while (row !is SessionItemLayout) row = row.parent as View
            return row
        }
        val list = keynoteRow().parent as RecyclerView
        lateinit var row: SessionItemLayout   // the row the touch reached
        AppStart.touchRow(activity) { keynoteRow().also { row = it }.findViewById<View>(R.id.unselected_button) }
        assertTrue(AppStart.received(server.backend, "POST", "events/1/attendance/agenda_sessions").body.contains("insert"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))   // the flip's 250 ms
        val added = row.findViewById<View>(R.id.selected_button)
        val add = row.findViewById<View>(R.id.unselected_button)
        assertTrue("added: alpha ${added.alpha}, rotationY ${added.rotationY}; add: alpha ${add.alpha}",
            added.alpha == 1f && added.rotationY == 0f && add.alpha == 0f)
        // as a user sees it: the list has taken the added session (a touch before that reaches the row's old binding)
        AppStart.waitUntil("the keynote in my schedule on the list") {
            !list.hasPendingAdapterUpdates() && !list.isAnimating && (list.adapter as SessionsRecyclerAdapter).itemList
                .any { it is ScheduleItem.SessionItem && it.session.id == 1001 && it.session.isInMySchedule == true }
        }
        AppStart.touchRow(activity) { keynoteRow().findViewById<View>(R.id.selected_button) }
        AppStart.waitUntil("the keynote out of my schedule") {
            server.backend.withState { s -> s.area("agenda") { backend.AgendaState(it) }.schedule("user-anna").none { it.sessionId == 1001 } }
        }

        // Unticking the day's track and tapping Apply hides its sessions at once.
        activity.findViewById<android.view.View>(R.id.appbar_filter_button).touch()
        AppStart.waitUntil("the track filter") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppStart.viewWithText(it, "Mobile") } != null }
        val filter = ShadowDialog.getLatestDialog().window!!.decorView
        AgendaApp.tap(filter, "Mobile")
        // The save starts late, as a phone's io threads may (here they would beat the list's rebuild).
        RxJavaPlugins.setScheduleHandler { save -> Runnable { Thread.sleep(100); save.run() } }
        filter.findViewById<android.view.View>(R.id.filters_apply_button).touch()
        RxJavaPlugins.setScheduleHandler(null)
        AppStart.waitUntil("the Mobile track's sessions hidden") { !AgendaApp.shows(activity, "Opening keynote") }
    }

    @Test
    fun myScheduleShowsTheSessionsIAdded() {
        val activity = AgendaApp.openAgenda(server.backend)
        AgendaApp.selectTab(activity, activity.getString(R.string.agenda_my_schedule))
        AppStart.received(server.backend, "GET", "events/1/attendance/my_sessions")
        // anna's business meeting (10:30) comes before her session (11:30): scrolled down as the user does.
        val list = activity.findViewById<RecyclerView>(R.id.my_sessions_recycler_view)
        AgendaApp.waitLong("\"Kotlin coroutines in practice\" in my schedule") {
            list.scrollBy(0, 100)
            AppStart.viewWithText(list, "Kotlin coroutines in practice") != null
        }
        assertFalse(AppStart.texts(list).toString(), AppStart.texts(list).contains("Opening keynote"))
        val reminder = { WorkManager.getInstance(activity).getWorkInfosByTag("agenda_reminder_1002").get().firstOrNull()?.state }
        AppStart.waitUntil("the reminder of session 1002") { reminder() == WorkInfo.State.ENQUEUED }

        // Elsewhere she swaps that session for the 11 May "Serverless at scale"; back from a session's page (My schedule
        // reloads), the day strip numbers 10 May (left with the meeting only) and 11 May by date: "TUE" shows 11 May.
        server.backend.withState { s ->
            s.area("agenda") { backend.AgendaState(it) }.schedule("user-anna")
                .apply { removeAll { it.sessionId == 1002 }; add(backend.Attendance(1004, "2027-05-02T08:00:00.000Z")) }
        }
        AgendaApp.selectTab(activity, activity.getString(R.string.agenda_general_schedule))
        AgendaApp.openSession(activity, 1, "Serverless at scale")
        activity.onBackPressed()
        AgendaApp.selectTab(activity, activity.getString(R.string.agenda_my_schedule))
        val days = { activity.findViewById<android.view.View>(R.id.my_days_layout) }
        AppStart.waitUntil("\"TUE\" in the day strip") { days()?.let { AppStart.viewWithText(it, "TUE") } != null }
        AgendaApp.tap(days(), "TUE")
        AppStart.waitUntil("the 11 May session") {
            AppStart.viewWithText(activity.findViewById(R.id.my_sessions_recycler_view), "Serverless at scale") != null
        }
        // the session she dropped keeps no reminder
        AppStart.waitUntil("the reminder of session 1002 cancelled") { reminder() == WorkInfo.State.CANCELLED }
    }
}
