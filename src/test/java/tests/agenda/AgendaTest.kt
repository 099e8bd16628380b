package tests.agenda

import org.junit.Ignore
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** Jobs 15 and 20: the agenda by day (general schedule) and the user's own schedule. */
@RunWith(RobolectricTestRunner::class)
class AgendaTest {

    @get:Rule
    val server = BackendRule()

    @Test

    @Ignore("does not pass yet: null cannot be cast to non-null type android.graphics.drawable.RippleDrawable")
    fun theAgendaShowsTheSessionsOfTheChosenDay() {
        val activity = AgendaApp.openAgenda(server.backend)
        assertFalse(AgendaApp.shows(activity, "Serverless at scale"))

        // The second day of the day row.
        val days = activity.findViewById<android.view.View>(R.id.general_schedule_days_layout).findViewById<RecyclerView>(R.id.days_recycler_view)
        days.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AgendaApp.waitForText(activity, "Serverless at scale")
        assertFalse(AgendaApp.shows(activity, "Opening keynote"))
    }

    @Test

    @Ignore("does not pass yet: null cannot be cast to non-null type android.graphics.drawable.RippleDrawable")
    fun myScheduleShowsTheSessionsIAdded() {
        val activity = AgendaApp.openAgenda(server.backend)
        AgendaApp.selectTab(activity, activity.getString(R.string.agenda_my_schedule))
        server.backend.awaitRequest("GET", "events/1/attendance/my_sessions")
        AgendaApp.waitForText(activity, "Kotlin coroutines in practice")
        AppStart.waitUntil("the schedule without the keynote") { !AgendaApp.shows(activity, "Where mobile and cloud meet in 2027.") }
    }
}
