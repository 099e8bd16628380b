package tests.people

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.people
import com.quaderel.app.ui.global.notifications.NotificationsFragment
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.R
import pl.icevents.events.touch

/** My notifications, marked read once seen, and a notification's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class NotificationsTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = AppStart.backend()
    }

    @After
    fun stop() {
        AppStart.stopBackend(backend)
    }

    @Test
    fun notificationsAreMarkedReadAndOpenTheirDetails() {
        val main = PeopleUi.startSignedIn(backend)
        PeopleUi.tab(main, PeopleUi.NOTIFICATIONS_TAB)
        val list = PeopleUi.waitForScreen<NotificationsFragment>(main).requireView()
            .findViewById<RecyclerView>(R.id.notifications_recycler_view)
        PeopleUi.scrollTo(list, "New friend invitation")

        // The mark-read follows the first page's answer, which reaches the screen on the main thread
        // (the rows can come first, from the local store): wait with the main looper running.
        AppStart.waitUntil("PATCH notifications") { backend.requests("PATCH", "notifications").isNotEmpty() }
        assertEquals("{\"ids\":[1]}", backend.requests("PATCH", "notifications").first().body)
        AppStart.waitUntil("notification 1 read") { backend.withState { people(it).notifications.first { n -> n.id == 1 }.readAt != null } }

        PeopleUi.tapRow(list, "New friend invitation")
        PeopleUi.waitForScreen<NotificationDetailsFragment>(main)
        PeopleUi.waitFor(main, "Dan Mazur wants to be your friend")
        assertNotNull(main.findViewById(R.id.notification_details_navigate_button))

        // An event's notification: its button opens that event.
        main.onBackPressed()
        // back on the list, it loads its rows again (the read mark changed them): the user taps once they have come
        AppStart.runFor("the list loaded again", 1_000)
        PeopleUi.tapRow(PeopleUi.waitForScreen<NotificationsFragment>(main).requireView().findViewById(R.id.notifications_recycler_view), "Tech Summit 2027")
        PeopleUi.waitForScreen<NotificationDetailsFragment>(main)
        PeopleUi.waitFor(main, "The programme of Tech Summit 2027 is out")
        main.findViewById<View>(R.id.notification_details_navigate_button).touch()
        PeopleUi.waitFor(main, "Leave event")
    }
}
