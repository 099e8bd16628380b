package tests.people

import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment
import com.quaderel.app.ui.event.speakers.SpeakersFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** Jobs 21 and 22: the event's speakers and a speaker's profile. */
@RunWith(RobolectricTestRunner::class)
class SpeakersTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend

    @Test
    fun theSpeakersListOpensASpeakersProfile() {
        val main = PeopleUi.startInEvent(backend, "Speakers")
        PeopleUi.openComponent(main, "Speakers")
        val list = PeopleUi.waitForScreen<SpeakersFragment>(main).requireView()
            .findViewById<RecyclerView>(R.id.speakers_recycler_view)
        AppStart.received(backend, "GET", "events/1/components/103/speakers")
        PeopleUi.scrollTo(list, "Maria Kowalczyk")
        PeopleUi.scrollTo(list, "John Smith")

        PeopleUi.tapRow(list, "John Smith")
        PeopleUi.waitForScreen<SpeakerProfileFragment>(main)
        PeopleUi.waitFor(main, "Android Lead, Mobile Works")
        PeopleUi.waitFor(main, "Kotlin coroutines in practice")   // his session, from the agenda
        AppStart.received(backend, "GET", "events/1/components/103/speaker/2")
    }
}
