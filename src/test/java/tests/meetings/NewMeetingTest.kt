package tests.meetings

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.MeetingsState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** Jobs 60 (choosing a person to meet) and 61 (creating a meeting at a suggested time, rescheduling one). */
@RunWith(RobolectricTestRunner::class)
class NewMeetingTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun choosingOlgaAndASuggestedSlotSendsAnInvitation() {
        val main = MeetingsUi.startInEvent(server.backend)
        MeetingsUi.openMeetings(main)
        main.findViewById<android.view.View>(R.id.bm_accepted_add_meeting_button).performClick()
        MeetingsUi.waitFor(main, "the participants to choose from") {
            main.findViewById<RecyclerView>(R.id.bm_attendees_recycler_view)?.let { MeetingsUi.scrolledTo(it, "Olga Lis") } == true
        }

        MeetingsUi.tap(main, "Olga Lis")
        AppStart.received(server.backend, "GET", "events/1/components/150/business_matching/suggested_availability")
        val slots = main.findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view)
        AppStart.waitUntil("the suggested slots") { slots.isShown && (slots.adapter?.itemCount ?: 0) > 0 && slots.childCount > 0 }
        // a slot shows its start over its length: the seed's sessions are cut into 30-minute slots
        assertEquals("30 min", (slots.getChildAt(0) as android.widget.TextView).text.lines().last())
        slots.getChildAt(0).performClick()
        // the slot's places: the user picks the first one below the "no place" entry
        val places = main.findViewById<android.view.View>(R.id.bm_meeting_place_spinner).findViewById<android.widget.Spinner>(R.id.meetingSpinner)
        AppStart.waitUntil("the places of the slot") { places.isShown && places.count > 1 }
        // a slot without a place is refused: the user is asked for one and nothing is sent
        main.findViewById<android.view.View>(R.id.bm_meeting_send_button).performClick()
        MeetingsUi.waitFor(main, "the ask for a place") { MeetingsUi.shows(main, "Choose a place for the meeting") }
        assertEquals(emptyList<Any>(), server.backend.requests("POST", "events/1/components/150/business_matching/meeting"))
        places.setSelection(1)
        main.findViewById<EditText>(R.id.bm_meeting_message_edit_text).setText("Hello Olga")
        AppStart.waitUntil("the send button") { main.findViewById<android.view.View>(R.id.bm_meeting_send_button).isEnabled }
        main.findViewById<android.view.View>(R.id.bm_meeting_send_button).performClick()

        val sent = AppStart.received(server.backend, "POST", "events/1/components/150/business_matching/meeting")
        assertEquals(sent.responseBody, 200, sent.status)
        val created = server.backend.withState { s -> s.area("meetings") { MeetingsState(it) }.meetings.values.single { it.message == "Hello Olga" } }
        assertEquals("user-anna" to "user-olga", created.fromUserId to created.toUserId)
        assertEquals("pending", created.status)
        assertEquals(places.selectedItem, server.backend.withState { s -> s.area("meetings") { MeetingsState(it) }.places[created.placeId]?.value })
    }

    @Test
    fun reschedulingTheAcceptedMeetingProposesANewTimeToMarek() {
        val main = MeetingsUi.startInEvent(server.backend)
        MeetingsUi.openMeetings(main)
        MeetingsUi.tapInRow(main, R.id.bm_accepted_recycler_view, "Let's talk about cloud costs", R.id.item_bm_accepted_reschedule_button)
        MeetingsUi.waitFor(main, "the reschedule form") { MeetingsUi.shows(main, "Propose a new time to Marek Wolski.") }
    }
}
