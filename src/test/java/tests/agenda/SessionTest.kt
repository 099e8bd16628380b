/*
 * Robolectric tests on a 320x640 dp screen that drive the app against the stub backend held by
 * BackendRule, covering a session's detail page, adding it to the user's schedule, its WorkManager
 * reminder and notification, adding while signed out, an attendee shown by initial, and a session
 * that sells out while the agenda is loaded. Each test starts the app through AgendaApp, waits for
 * texts and taps as a user would, then checks what the backend received (AppStart.received,
 * requests) and its stored state through withState. The reminder is not waited for: the test reads
 * the reminder's stored WorkSpec and runs the worker directly. firstDay and workshopAddButton
 * serve only the sold-out test.
 */
package tests.agenda

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.quaderel.app.common.work.worker.AgendaSessionReminderWorker
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import pl.icevents.events.touch

/** A session's details (its speakers), adding it to my schedule, and its reminder (worker and notification). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class SessionTest {

    @get:Rule
    val server = BackendRule()

    /**
     * Returns a future that is already complete, so the progress and foreground updaters handed to
     * the worker finish at once instead of leaving the worker waiting.
     */
    private fun done() = SettableFuture.create<Void>().apply { set(null) }

    @Test

    fun aSessionIsAddedToMyScheduleAndItsReminderNotifies() {
        // Opens session 1001's page, then waits for its description and a speaker's name before
        // acting on it.
        val activity = AgendaApp.startInEvent(server.backend)
        AgendaApp.openSession(activity, 0, "Opening keynote")
        AgendaApp.waitForText(activity, "Where mobile and cloud meet in 2027.")
        AgendaApp.waitForText(activity, "Maria Kowalczyk")
        // its attachment's size, 120000 bytes
        AgendaApp.waitForText(activity, "117.2 kB")
        // the session has not begun: its rating opens at its start
        AgendaApp.waitLong("the rating's opening") { AppStart.texts(activity).any { it.startsWith("Rating available from ") } }
        // the button shows once the session's schedule status has come
        AgendaApp.waitForText(activity, "Add to my schedule")
        // Adding must reach the backend as a POST whose body names session 1001 and "insert", and
        // the backend's agenda state must then list 1001 in user-anna's schedule.
        AgendaApp.tap(activity, "Add to my schedule")
        val sent = AppStart.received(server.backend, "POST", "events/1/attendance/agenda_sessions")
        assertTrue(sent.body, sent.body.contains("\"agenda_session_id\":1001") && sent.body.contains("insert"))
        assertTrue(server.backend.withState { s -> s.area("agenda") { backend.AgendaState(it) }.schedule("user-anna").any { it.sessionId == 1001 } })

        // The reminder: 15 minutes before the start.
        AgendaApp.waitForText(activity, "Reminder")
        AgendaApp.tap(activity, "Reminder")
        // The Reminder tap opens a popup window; its option is found in that window's content view
        // by the string resource's text.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        AgendaApp.tap(popup.contentView, activity.getString(pl.icevents.events.R.string.session_reminder_15_min))
        val context = RuntimeEnvironment.getApplication()
        val workManager = WorkManager.getInstance(context)
        var reminder: WorkInfo? = null
        // The work is enqueued asynchronously, so this polls until a WorkInfo with the session's
        // tag exists and keeps it for the steps below.
        AgendaApp.waitLong("the reminder of session 1001") {
            reminder = workManager.getWorkInfosByTag("agenda_reminder_1001").get().firstOrNull()
            reminder != null
        }
        assertEquals(WorkInfo.State.ENQUEUED, reminder!!.state)

        // Its time is months away: run the worker now with the input WorkManager holds for it.
        val executor = Executors.newSingleThreadExecutor()
        // The stored WorkSpec is read on the single-thread executor and the test blocks on get();
        // its input is the data the reminder was enqueued with, which the worker needs to build
        // its notification.
        val spec = executor.submit(Callable { (workManager as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(reminder!!.id.toString())!! }).get()
        // The parameters reuse the enqueued work's id, input and tags, with run attempt 0; the one
        // executor backs both the background and task executors, and both updaters answer with
        // done().
        val parameters = WorkerParameters(
            reminder!!.id, spec.input, reminder!!.tags, WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
        )
        // doWork runs synchronously here; afterwards single() fails unless exactly one
        // notification was posted, whose title is the event's name and whose text begins with the
        // session's title.
        assertTrue(AgendaSessionReminderWorker(context, parameters).doWork() is ListenableWorker.Result.Success)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Tech Summit 2027", shadowOf(notification).contentTitle.toString())
        assertTrue(shadowOf(notification).contentText.toString().startsWith("Opening keynote starts at "))

        // Removed from my schedule, the session keeps no reminder.
        AgendaApp.tap(activity, "Remove from my schedule")
        // Removing the session must move its tagged work to CANCELLED.
        AgendaApp.waitLong("the reminder cancelled") {
            workManager.getWorkInfosByTag("agenda_reminder_1001").get().first().state == WorkInfo.State.CANCELLED
        }
        AppStart.waitUntil("idle") { true }
    }

    /** Signed out, a session added to my schedule is kept on the device, and nothing is sent. */
    @Test
    fun aSessionAddedSignedOutStaysInMyScheduleOnTheDevice() {
        // Starts signed out, per the test's doc comment.
        val activity = AgendaApp.startInEvent(server.backend, email = "")
        AgendaApp.openSession(activity, 0, "Opening keynote")
        AgendaApp.waitForText(activity, "Add to my schedule")
        AgendaApp.tap(activity, "Add to my schedule")
        // Waiting for the button to flip shows the add was accepted locally; the backend must
        // still have received no attendance POST.
        AgendaApp.waitForText(activity, "Remove from my schedule")
        assertTrue(server.backend.requests("POST", "events/1/attendance/agenda_sessions").isEmpty())
    }

    /** An attendee without a picture and without a last name shows among the session's attendees by her initial. */
    @Test
    fun anAttendeeWithoutALastNameShowsByHerInitial() {
        // The last name is cleared in the backend state before the app starts, so the app loads
        // the changed person.
        server.backend.withState { s -> backend.people(s).persons.getValue("user-carol").lastName = "" }
        val activity = AgendaApp.startInEvent(server.backend)
        AgendaApp.openSession(activity, 0, "Opening keynote")
        val attendees = activity.findViewById<View>(R.id.session_desc_attendees_view)
        AgendaApp.waitLong("Carol's initial among the session's attendees") { "C" in AppStart.texts(attendees) }
    }

    /** Picks the agenda's first day, as the user does. */
    private fun firstDay(activity: MainActivity) {
        val days = activity.findViewById<View>(R.id.general_schedule_days_layout)
            .findViewById<RecyclerView>(R.id.days_recycler_view)
        // Position 0's view holder exists only once the day row is bound, so this waits before
        // touching it.
        AgendaApp.waitLong("the day row") { days.findViewHolderForAdapterPosition(0) != null }
        days.findViewHolderForAdapterPosition(0)!!.itemView.touch()
    }

    /** The add button of the agenda row "Android security workshop" (scrolling down to it), null while it is not shown. */
    private fun workshopAddButton(activity: MainActivity): View? {
        val list = activity.findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view)
        // Each call scrolls 100 px further, so repeated calls inside waitLong walk down the list
        // until the row appears.
        list.scrollBy(0, 100)
        var row = AppStart.viewWithText(list, "Android security workshop") ?: return null
        // Climbs from the title's view to the list's direct child, the row, so the button lookup
        // stays inside that row.
        while (row.parent !== list) row = row.parent as View
        return row.findViewById(R.id.unselected_button)
    }

    @Test
    fun aSessionSoldOutSinceTheAgendaWasLoadedOffersNoSeatWhenTheAgendaIsOpenedAgain() {
        // The add button must first be visible, proving the workshop had free seats when the
        // agenda loaded.
        val activity = AgendaApp.openAgenda(server.backend)
        firstDay(activity)
        AgendaApp.waitLong("the workshop's add button") { workshopAddButton(activity)?.visibility == View.VISIBLE }

        // Others take the workshop's last free seats (its free ticket 3001).
        server.backend.withState { s ->
            val agenda = s.area("agenda") { backend.AgendaState(it) }
            // single() requires the workshop to have exactly one ticket; reserving it as many
            // times as ticketsLeft reports leaves no seats.
            val ticket = agenda.sessions.getValue(1003).tickets.single()
            repeat(agenda.ticketsLeft(ticket)) { agenda.reserve("user-carol", 1003, ticket.id) }
        }
        // Leaving for Info and waiting for a different screen object, then reopening Agenda,
        // rebuilds the agenda so it reloads sessions from the backend.
        val agenda = AgendaApp.screen(activity)
        AgendaApp.openComponent(activity, "Info")
        AppStart.waitUntil("the event's info") { AgendaApp.screen(activity) !== agenda }
        AgendaApp.openComponent(activity, "Agenda")
        AgendaApp.waitForText(activity, "Serverless at scale")
        firstDay(activity)
        // After the reload the sold-out workshop's add button must be GONE, not just hidden.
        AgendaApp.waitLong("the sold-out workshop without its add button") { workshopAddButton(activity)?.visibility == View.GONE }
    }
}
