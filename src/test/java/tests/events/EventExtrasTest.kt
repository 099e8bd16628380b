package tests.events

import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendStandIn
import com.quaderel.app.ui.event.tag.EventTagPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import pl.icevents.events.R

/** Job 14 (interest tags) and job 85 (preloading an event's components). */
@RunWith(RobolectricTestRunner::class)
class EventExtrasTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = AppStart.backend()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun anEventWithTagsAsksForTheUsersInterestsAndSavesThem() {
        EventsUi.signInThroughLogin("anna@example.com", "secret123")
        val main = EventsUi.startOnDashboard("Baltic Data Forum")
        EventsUi.openEvent(main, "Baltic Data Forum")

        val intent = EventsUi.nextStarted(main.get(), "the tag picker")
        assertEquals(EventTagPickerActivity::class.java.name, intent.component?.className)
        val picker = Robolectric.buildActivity(EventTagPickerActivity::class.java, intent).setup()
        AppStart.waitUntil("the event's tags") { EventsUi.shows(picker.get(), "Data engineer") && EventsUi.shows(picker.get(), "Analyst") }
        EventsUi.tap(picker.get(), "Analyst")
        picker.get().findViewById<View>(R.id.tagPickerSaveButton).performClick()

        AppStart.waitUntil("the saved tags") { backend.withState { it.users.getValue("user-anna").tagIds.toList() } == listOf(1, 5) }
    }

    @Test
    fun joiningAnEventPreloadsItsComponentsInTheBackground() {
        val main = EventsUi.startOnDashboard("Tech Summit 2027")
        EventsUi.openEvent(main, "Tech Summit 2027")

        // LoadComponentsScheduler queues one unique work per event; WorkManager runs it in the background.
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        AppStart.waitUntil("the preload work of event 1") {
            work.getWorkInfosForUniqueWork("load_components_worker_tag_1").get().isNotEmpty()
        }
        val info = work.getWorkInfosForUniqueWork("load_components_worker_tag_1").get().single()
        assertTrue(info.tags.contains("load_components_worker_tag"))
        assertTrue(info.state == WorkInfo.State.ENQUEUED || info.state == WorkInfo.State.RUNNING || info.state == WorkInfo.State.SUCCEEDED)
    }
}
