/*
 * Checks the reminder notification of accepted meeting 501 by running its worker at once rather
 * than at its scheduled time. remind() enters the event's meetings and waits for the work tagged
 * bm_reminder_501 to be enqueued. It then reads that work's stored WorkSpec on a separate thread
 * to get its input, builds WorkerParameters around it and calls doWork(). The single notification
 * that results is returned. One test checks its title and text; the other launches its content
 * intent and expects the meetings screen with the accepted meeting.
 */
package tests.meetings

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.ProgressUpdater
import androidx.work.ForegroundUpdater
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.quaderel.app.common.work.worker.PelraVanReminderWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.pelravan.PelraVanFragment
import com.quaderel.app.ui.main.MainActivity
import pl.icevents.events.R
import pl.icevents.events.BackendRule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import java.util.concurrent.Executors

/** An accepted meeting gets a reminder (PelraVanReminderWorker, 15 minutes before): a notification that opens the meetings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class MeetingReminderTest {

    @get:Rule
    val server = BackendRule()

    /**
     * An already completed future, returned by the progress and foreground updaters below so the
     * worker never waits on them.
     */
    private fun done() = SettableFuture.create<Void>().apply { set(null) }

    /** Enters the event's meetings (which schedules the reminder of the accepted meeting 501) and runs the reminder now. */
    private fun remind(): Notification {
        val main = MeetingsUi.startInEvent(server.backend)
        MeetingsUi.openMeetings(main)
        val context = RuntimeEnvironment.getApplication()
        val workManager = WorkManager.getInstance(context)
        var reminder: WorkInfo? = null
        // Polls WorkManager by tag until the work exists and keeps the first match; it must still
        // be ENQUEUED, so it has not run yet.
        AppStart.waitUntil("the reminder of meeting 501") {
            reminder = workManager.getWorkInfosByTag("bm_reminder_501").get().firstOrNull()
            reminder != null
        }
        assertEquals(WorkInfo.State.ENQUEUED, reminder!!.state)

        // The reminder's time is months away: run its worker now with the input WorkManager holds for it.
        val executor = Executors.newSingleThreadExecutor()
        // (Room refuses the main thread)
        val spec = executor.submit<androidx.work.impl.model.WorkSpec> {
            (workManager as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(reminder!!.id.toString())
        }.get()!!
        // The parameters reuse the work's id, stored input and tags, with run attempt 0 and the
        // one single-thread executor for both background and task execution.
        val parameters = WorkerParameters(
            reminder!!.id, spec.input, reminder!!.tags, WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
        )
        // doWork() runs on the test thread, and any result other than Success fails the test here.
        assertTrue(PelraVanReminderWorker(context, parameters).doWork() is androidx.work.ListenableWorker.Result.Success)

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted.
        return shadowOf(manager).allNotifications.single()
    }

    @Test
    fun theAcceptedMeetingsReminderShowsANotificationNamingTheOtherParticipant() {
        val notification = remind()
        // The title must be the event's name; the text must start by naming the other participant,
        // and the time after it is not checked.
        assertEquals("Tech Summit 2027", shadowOf(notification).contentTitle.toString())
        assertTrue(shadowOf(notification).contentText.toString(), shadowOf(notification).contentText.startsWith("Meeting with Marek Wolski at "))
    }

    @Test
    fun tappingTheReminderOpensTheEventsMeetings() {
        val notification = remind()
        // the notification opens the app with the meeting's event link
        val opened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        MeetingsUi.waitFor(opened, "the meetings of the reminder") { MeetingsUi.screen(opened) is PelraVanFragment }
        // The accepted meeting has to be reachable by scrolling the accepted list.
        MeetingsUi.waitFor(opened, "the accepted meeting") {
            opened.findViewById<RecyclerView>(R.id.bm_accepted_recycler_view)?.let { MeetingsUi.scrolledTo(it, "Let's talk about cloud costs") } == true
        }
    }
}
