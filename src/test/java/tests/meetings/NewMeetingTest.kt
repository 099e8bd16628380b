package tests.meetings

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.MeetingsState
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.touch

/** Choosing a person to meet, creating a meeting at a suggested time and rescheduling one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class NewMeetingTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun choosingOlgaAndASuggestedSlotSendsAnInvitation() {
        val main = MeetingsUi.startInEvent(server.backend)
        MeetingsUi.openMeetings(main)
        main.findViewById<android.view.View>(R.id.bm_accepted_add_meeting_button).touch()
        MeetingsUi.waitFor(main, "the participants to choose from") {
            main.findViewById<RecyclerView>(R.id.bm_attendees_recycler_view)?.let { MeetingsUi.scrolledTo(it, "Olga Lis") } == true
        }

        MeetingsUi.tap(main, "Olga Lis")
        AppStart.received(server.backend, "GET", "events/1/components/150/business_matching/suggested_availability")
        val slots = main.findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view)
        AppStart.waitUntil("the suggested slots") { slots.isShown && (slots.adapter?.itemCount ?: 0) > 0 && slots.childCount > 0 }
        // a slot shows its start over its length: the seed's sessions are cut into 30-minute slots
        assertEquals("30 min", (slots.getChildAt(0) as android.widget.TextView).text.lines().last())
        slots.getChildAt(0).touch()
        // the slot's places: the user picks the first one below the "no place" entry
        val places = main.findViewById<android.view.View>(R.id.bm_meeting_place_spinner).findViewById<android.widget.Spinner>(R.id.meetingSpinner)
        AppStart.waitUntil("the places of the slot") { places.isShown && places.count > 1 }
        // a slot without a place is refused: the user is asked for one and nothing is sent
        main.findViewById<android.view.View>(R.id.bm_meeting_send_button).touch()
        MeetingsUi.waitFor(main, "the ask for a place") { MeetingsUi.shows(main, "Choose a place for the meeting") }
        assertEquals(emptyList<Any>(), server.backend.requests("POST", "events/1/components/150/business_matching/meeting"))
        places.setSelection(1)
        main.findViewById<EditText>(R.id.bm_meeting_message_edit_text).setText("Hello Olga")
        AppStart.waitUntil("the send button") { main.findViewById<android.view.View>(R.id.bm_meeting_send_button).isEnabled }
        main.findViewById<android.view.View>(R.id.bm_meeting_send_button).touch()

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
        val buttons = listOf(R.id.item_bm_accepted_lets_talk_button, R.id.item_bm_accepted_reschedule_button, R.id.item_bm_accepted_cancel_button)
            .map { MeetingsUi.viewInRow(main, R.id.bm_accepted_recycler_view, "Let's talk about cloud costs", it) as MaterialButton }
        // LET'S TALK, RESCHEDULE and CANCEL don't fit in one line of a 320-dp row: each has the row's width, its words whole
        for (button in buttons) {
            val row = button.parent as View
            val room = button.width - button.totalPaddingLeft - button.totalPaddingRight
            assertTrue("${button.text}: ${button.left}-${button.right} px in a row of ${row.width} px, its words ${button.layout.getLineWidth(0)} of $room px",
                button.left == row.paddingLeft && button.right == row.width - row.paddingRight && button.layout.lineCount == 1 &&
                    button.layout.getEllipsisCount(0) == 0 && button.layout.getLineWidth(0) <= room)
        }
        AppStart.touch(main, buttons[1])
        MeetingsUi.waitFor(main, "the reschedule form") { MeetingsUi.shows(main, "Propose a new time to Marek Wolski.") }
        // "Pick a time" is outlined: its words in the event's colour stand on the white form, not on a filled button
        val pickATime = main.findViewById<MaterialButton>(R.id.bm_meeting_free_time_picker_button)
        assertTrue("Pick a time's contrast ${AppStart.contrast(pickATime)}", AppStart.contrast(pickATime) >= 3.0)
    }
}
