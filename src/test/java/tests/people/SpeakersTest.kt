package tests.people

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment
import com.quaderel.app.ui.event.speakers.SpeakersFragment
import com.quaderel.app.ui.global.search.SearchActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import java.time.Duration

/** Jobs 21 and 22: the event's speakers and a speaker's profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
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

        // a search that finds no speaker says so
        main.findViewById<View>(R.id.appbar_search_button).performClick()
        val searchIntent = generateSequence { shadowOf(main).nextStartedActivity }.last()
        val search = Robolectric.buildActivity(SearchActivity::class.java, searchIntent).setup().get()
        search.findViewById<EditText>(R.id.search_edit_text).setText("Nobody")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))   // the search waits for the typing to pause
        AppStart.waitForText(search, "No results found")

        PeopleUi.tapRow(list, "John Smith")
        PeopleUi.waitForScreen<SpeakerProfileFragment>(main)
        PeopleUi.waitFor(main, "Android Lead, Mobile Works")
        PeopleUi.waitFor(main, "Kotlin coroutines in practice")   // his session, from the agenda
        AppStart.received(backend, "GET", "events/1/components/103/speaker/2")
    }
}
