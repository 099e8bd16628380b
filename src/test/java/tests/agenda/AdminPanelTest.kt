/*
 * Tests the event admin panel. openPanel starts inside event 1, opens the Check-in component from
 * the side menu, and waits for AdminPanelFragment. The admin's choice is read back from the
 * CheckInFragment's "source" argument, either an Event or an AgendaSession value, and the backend
 * must have received the matching admin users request. A third test builds the admin authorization
 * activity on its own, with no navigation, and checks its end state once the keyboard shows.
 */
package tests.agenda

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.admin.AdminPanelFragment
import com.quaderel.app.ui.event.admin.auth.AdminAuthorizationActivity
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.touch

/** The event's admin opens the admin panel ("Check-in" in the side menu) and picks what to check in to. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class AdminPanelTest {

    @get:Rule
    val server = BackendRule()

    /**
     * waitLong is used throughout because it retries AppStart.waitUntil, allowing for slow first
     * screens in a run.
     */
    private fun openPanel() = AgendaApp.startInEvent(server.backend).also { activity ->
        AgendaApp.openComponent(activity, "Check-in")
        AgendaApp.waitLong("the admin panel") { AgendaApp.screen(activity) is AdminPanelFragment }
    }

    private fun checkInSource(activity: MainActivity): CheckInUserSourceDomainModel? {
        AgendaApp.waitLong("the check-in list") { AgendaApp.screen(activity) is CheckInFragment }
        // The non-null assertion relies on the wait above; requireArguments throws when the
        // fragment has no arguments, while a missing source gives null.
        return AgendaApp.screen(activity)!!.requireArguments().getSerializable("source") as CheckInUserSourceDomainModel?
    }

    @Test
    fun theAdminPicksEventCheckIn() {
        val activity = openPanel()
        AgendaApp.tap(activity, "Event check-in")
        // Compared by value: the argument must be the Event for id 1.
        assertEquals(CheckInUserSourceDomainModel.Event(1), checkInSource(activity))
        // The request path carries the same event id as the source.
        AppStart.received(server.backend, "GET", "events/1/users/admin")
    }

    @Test
    fun theAdminPicksASessionToCheckIn() {
        val activity = openPanel()
        AgendaApp.tap(activity, "Session check-in")
        AgendaApp.waitLong("the session picker") { AgendaApp.screen(activity) is AgendaCheckInFragment }
        // The first day of the day row, then its opening session.
        val days = activity.findViewById<View>(R.id.agenda_check_in_days_layout).findViewById<RecyclerView>(R.id.days_recycler_view)
        // The day row must hold exactly two days before it is used.
        AgendaApp.waitLong("the event's days") { (days.adapter?.itemCount ?: 0) == 2 }
        // Position 0 is the first day; the non-null assertion fails if its view holder is not
        // bound.
        days.findViewHolderForAdapterPosition(0)!!.itemView.touch()
        AgendaApp.waitForText(activity, "Opening keynote")
        AgendaApp.tap(activity, "Opening keynote")
        // The three numbers match the request path below: event 1, component 102, session 1001.
        assertEquals(CheckInUserSourceDomainModel.AgendaSession(1, 102, 1001), checkInSource(activity))
        AppStart.received(server.backend, "GET", "events/1/components/102/agenda_sessions/1001/users/admin")
    }

    /** The admin sign-in screen (started as Android starts it: nothing in the app opens it) fades and slides in, then focuses its input and opens the keyboard. */
    @Test
    fun theAdminSignInScreenEntersAndFocusesItsInput() {
        val activity = Robolectric.buildActivity(AdminAuthorizationActivity::class.java).setup().get()
        val keyboard = activity.getSystemService(InputMethodManager::class.java)
        // The wait ends once the soft keyboard reports visible, which the screen opens after its
        // entry animation.
        AppStart.waitWhileTimePasses("the entry animation's end") { shadowOf(keyboard).isSoftInputVisible }
        // Alpha 1 and translationY 0 are the animation's end state: fully faded in and slid into
        // place.
        assertEquals(1f, activity.findViewById<View>(R.id.admin_auth_root_layout).alpha)
        assertEquals(0f, activity.findViewById<View>(R.id.admin_auth_container_constraint_layout).translationY)
        // Focus must sit on an EditText inside the window.
        assertTrue(activity.window.decorView.findFocus() is EditText)
    }
}
