package tests.agenda

import android.app.NotificationManager
import android.content.Context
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Jobs 16 and 86: a session's details (its speakers), adding it to my schedule, and its reminder (worker and notification). */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @get:Rule
    val server = BackendRule()

    private fun done() = SettableFuture.create<Void>().apply { set(null) }

    @Test

    fun aSessionIsAddedToMyScheduleAndItsReminderNotifies() {
        val activity = AgendaApp.startInEvent(server.backend)
        AgendaApp.openSession(activity, 1001, "Opening keynote")
        AgendaApp.waitForText(activity, "Where mobile and cloud meet in 2027.")
        AgendaApp.waitForText(activity, "Maria Kowalczyk")

        AgendaApp.tap(activity, "Add to my schedule")
        val sent = AppStart.received(server.backend, "POST", "events/1/attendance/agenda_sessions")
        assertTrue(sent.body, sent.body.contains("\"agenda_session_id\":1001") && sent.body.contains("insert"))
        assertTrue(server.backend.withState { s -> s.area("agenda") { backend.AgendaState(it) }.schedule("user-anna").any { it.sessionId == 1001 } })

        // The reminder: 15 minutes before the start.
        AgendaApp.waitForText(activity, "Reminder")
        AgendaApp.tap(activity, "Reminder")
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        AgendaApp.tap(popup.contentView, activity.getString(pl.icevents.events.R.string.session_reminder_15_min))
        val context = RuntimeEnvironment.getApplication()
        val workManager = WorkManager.getInstance(context)
        var reminder: WorkInfo? = null
        AgendaApp.waitLong("the reminder of session 1001") {
            reminder = workManager.getWorkInfosByTag("agenda_reminder_1001").get().firstOrNull()
            reminder != null
        }
        assertEquals(WorkInfo.State.ENQUEUED, reminder!!.state)

        // Its time is months away: run the worker now with the input WorkManager holds for it.
        val executor = Executors.newSingleThreadExecutor()
        val spec = executor.submit(Callable { (workManager as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(reminder!!.id.toString())!! }).get()
        val parameters = WorkerParameters(
            reminder!!.id, spec.input, reminder!!.tags, WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
        )
        assertTrue(AgendaSessionReminderWorker(context, parameters).doWork() is ListenableWorker.Result.Success)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Tech Summit 2027", shadowOf(notification).contentTitle.toString())
        assertTrue(shadowOf(notification).contentText.toString().startsWith("Opening keynote starts at "))
        AppStart.waitUntil("idle") { true }
    }
}
