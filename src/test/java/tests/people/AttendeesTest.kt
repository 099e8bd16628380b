package tests.people

import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.attendees.AttendeesFragment
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** Job 23: the event's attendees, each opening their profile. */
@RunWith(RobolectricTestRunner::class)
class AttendeesTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend

    @Test
    fun theAttendeesOfTheEventOpenTheirProfiles() {
        val main = PeopleUi.startInEvent(backend, "Attendees")
        PeopleUi.openComponent(main, "Attendees")
        val list = PeopleUi.waitForScreen<AttendeesFragment>(main).requireView()
            .findViewById<RecyclerView>(R.id.attendees_recycler_view)
        PeopleUi.scrollTo(list, "Carol Zielinska")
        PeopleUi.scrollTo(list, "Marek Wolski")

        PeopleUi.tapRow(list, "Marek Wolski")
        PeopleUi.waitForScreen<UserProfileFragment>(main)
        PeopleUi.waitFor(main, "CTO, Cloudly")
    }
}
