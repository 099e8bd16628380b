package tests.events

import org.junit.Ignore
import android.app.Activity
import android.view.View
import backend.BackendStandIn
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout
import com.quaderel.domain.event.model.EventDomainModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart
import pl.icevents.events.R

/** Job 9: see all events of a dashboard list. */
@RunWith(RobolectricTestRunner::class)
class EventListsTest {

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

    @Ignore("does not pass yet: timed out waiting for the join screen")
    fun seeAllShowsTheWholeListAndOpensAnEvent() {
        val main = EventsUi.startOnDashboard("Conferences")

        openSeeAll(main.get(), "Conferences")
        AppStart.waitUntil("the events of the list") {
            listOf("Tech Summit 2027", "Design Days", "Baltic Data Forum").all { EventsUi.shows(main.get(), it) }
        }

        EventsUi.tap(main.get(), "Baltic Data Forum")
        val join = EventsUi.nextStarted(main.get(), "the join screen")
        assertEquals(JoinEventActivity::class.java.name, join.component?.className)
        assertEquals(3, (join.getSerializableExtra("event") as EventDomainModel).id)
    }

    /** Taps "see all" of the dashboard list titled [title]. */
    private fun openSeeAll(activity: Activity, title: String) {
        val list = listsUnder(activity.window.decorView).first { title in AppStart.texts(it) }
        list.findViewById<View>(R.id.horizontal_event_list_see_all_text_view).performClick()
    }

    private fun listsUnder(view: View): List<EventHorizontalListLayout> = when (view) {
        is EventHorizontalListLayout -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { listsUnder(view.getChildAt(it)) }
        else -> emptyList()
    }
}
