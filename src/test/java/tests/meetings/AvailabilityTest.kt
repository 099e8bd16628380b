package tests.meetings

import backend.MeetingsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.quaderel.app.ui.event.pelravan.PelraVanFragment
import java.time.Instant
import pl.icevents.events.R
import pl.icevents.events.BackendRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.touch

/** Setting my availability in an event's meetings sends the times I am not available to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class AvailabilityTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun droppingTheAfternoonRangeAndSavingSendsItAsUnavailable() {
        val main = MeetingsUi.startInEvent(server.backend)
        MeetingsUi.openMeetings(main)
        // "My availability" is outlined: its words in the event's colour stand on the white screen
        val myAvailability = main.findViewById<com.google.android.material.button.MaterialButton>(R.id.bm_accepted_edit_availability_button)
        assertTrue("My availability's contrast ${AppStart.contrast(myAvailability)}", AppStart.contrast(myAvailability) >= 3.0)
        MeetingsUi.tap(main, "My availability")
        AppStart.received(server.backend, "GET", "events/1/users/unavailability")
        // Anna is busy on 11 May 14:00-15:00 (event time): the day shows her two ranges around that hour
        val ranges = main.findViewById<ViewGroup>(R.id.a4ll_unavailability_ranges)
        MeetingsUi.waitFor(main, "the day's two ranges") { ranges?.childCount == 2 }

        assertNotNull(ranges.getChildAt(1).findViewById<ImageView>(R.id.availability_delete_button).drawable)
        ranges.getChildAt(1).findViewById<View>(R.id.availability_delete_button).touch()
        AppStart.waitUntil("the range gone") { ranges.childCount == 1 }
        MeetingsUi.tap(main, "Save availability")

        val sent = AppStart.received(server.backend, "POST", "events/1/users/unavailability")
        assertEquals(sent.responseBody, 200, sent.status)
        val saved = server.backend.withState { s ->
            s.area("meetings") { MeetingsState(it) }.unavailabilities.filter { it.userId == "user-anna" && it.eventId == 1 }
        }
        // from 14:00 event time (Europe/Warsaw) to the day's end
        assertEquals(sent.body, listOf(Instant.parse("2027-05-11T12:00:00Z") to Instant.parse("2027-05-11T22:00:00Z")), saved.map { it.from to it.to })
        MeetingsUi.waitFor(main, "the meetings again") { MeetingsUi.screen(main) is PelraVanFragment }
    }
}
