/*
 * Opens the event's Attendees component and waits for its fragment and list. It scrolls to two
 * rows to check that both can be reached. It then taps one to open UserProfileFragment and checks
 * that a tag chip on that profile is drawn at its full height.
 */
package tests.people

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.attendees.AttendeesFragment
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** The event's attendees, each opening their profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class AttendeesTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend

    @Test
    fun theAttendeesOfTheEventOpenTheirProfiles() {
        val main = PeopleUi.startInEvent(backend, "Attendees")
        PeopleUi.openComponent(main, "Attendees")
        // requireView throws if the fragment has no view yet, so the list is looked up only after
        // waitForScreen has returned the shown fragment.
        val list = PeopleUi.waitForScreen<AttendeesFragment>(main).requireView()
            .findViewById<RecyclerView>(R.id.attendees_recycler_view)
        PeopleUi.scrollTo(list, "Carol Zielinska")
        PeopleUi.scrollTo(list, "Marek Wolski")

        PeopleUi.tapRow(list, "Carol Zielinska")
        val profile = PeopleUi.waitForScreen<UserProfileFragment>(main).requireView()
        PeopleUi.waitFor(main, "UX Designer, Pixel Studio")
        // her tag is drawn whole, within its group's drawn area
        val tag = AppStart.viewWithText(profile.findViewById(R.id.person_profile_chip_group), "Designer")!!
        // getGlobalVisibleRect returns false when no part of the tag is on screen, giving 0;
        // otherwise the rect's height is the visible part, so a 32-px chip clipped to 20 px would
        // fail as 32 against 20.
        assertEquals("the drawn height of the tag Designer", tag.height, Rect().let { if (tag.getGlobalVisibleRect(it)) it.height() else 0 })
    }
}
