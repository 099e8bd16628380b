/*
 * Drives the event's meetings component 150 as the signed-in user: it answers pending invitations
 * and starts a video call from an accepted meeting. Each action is matched to a recorded backend
 * request, and meeting(id) reads the meetings area to check the stored status. For the deleted
 * meeting the check expects null. The pending list is filled again after each answer, so each step
 * waits for its row again before acting.
 */
package tests.meetings

import backend.MeetingsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.jitsi.meet.sdk.JitsiMeetActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** My meetings (accept, reject, cancel) and a meeting's one-to-one video call. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class MeetingsTest {

    @get:Rule
    val server = BackendRule()

    /**
     * Reads the stored meeting when called; the cancel check expects null once meeting 503 is
     * deleted.
     */
    private fun meeting(id: Int) = server.backend.withState { it.area("meetings") { s -> MeetingsState(s) }.meetings[id] }

    @Test
    fun myMeetingsShowTheAcceptedOneAndThePendingOnesAreAnswered() {
        val main = MeetingsUi.startInEvent(server.backend)
        MeetingsUi.openMeetings(main)
        // On failure, the message lists every text on the screen.
        assertTrue(AppStart.texts(main).toString(), MeetingsUi.shows(main, "Marek Wolski"))

        MeetingsUi.selectTab(main, "PENDING")
        val pending = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.bm_pending_recycler_view)
        AppStart.waitUntil("the pending invitations") { MeetingsUi.scrolledTo(pending, "Coffee and a chat about hiring?") }
        // Accepting 502 posts to its accept path; the stored status must read accepted before the
        // row is awaited to leave the pending list.
        MeetingsUi.tapInRow(main, R.id.bm_pending_recycler_view, "Coffee and a chat about hiring?", R.id.item_bm_pending_accept_button)
        AppStart.received(server.backend, "POST", "events/1/components/150/business_matching/meeting/502/accept")
        assertEquals("accepted", meeting(502)?.status)
        AppStart.waitUntil("the accepted invitation gone") { !MeetingsUi.scrolledTo(pending, "Coffee and a chat about hiring?") }

        // Rejecting 504 uses the decline path, and the stored status becomes declined.
        MeetingsUi.tapInRow(main, R.id.bm_pending_recycler_view, "A partnership idea", R.id.item_bm_pending_reject_button)
        AppStart.received(server.backend, "POST", "events/1/components/150/business_matching/meeting/504/decline")
        assertEquals("declined", meeting(504)?.status)

        // Anna's own request can only be withdrawn (the list is filled again after each answer).
        AppStart.waitUntil("the sent invitation listed") { MeetingsUi.scrolledTo(pending, "Follow-up on the demo") }
        // A request the user sent shows no accept button, only cancel.
        assertFalse(MeetingsUi.viewInRow(main, R.id.bm_pending_recycler_view, "Follow-up on the demo", R.id.item_bm_pending_accept_button).isShown)
        MeetingsUi.tapInRow(main, R.id.bm_pending_recycler_view, "Follow-up on the demo", R.id.item_bm_pending_cancel_button)
        AppStart.received(server.backend, "DELETE", "events/1/components/150/business_matching/meeting/503")
        // Cancelling removes meeting 503 from the stored meetings rather than changing its status.
        assertEquals(null, meeting(503))
        AppStart.waitUntil("the cancelled invitation gone") { !MeetingsUi.scrolledTo(pending, "Follow-up on the demo") }
    }

    @Test
    fun letsTalkOpensTheVideoRoomOfBothParticipants() {
        val main = MeetingsUi.startInEvent(server.backend)
        MeetingsUi.openMeetings(main)

        AppStart.touch(main, MeetingsUi.viewInRow(main, R.id.bm_accepted_recycler_view, "Let's talk about cloud costs", R.id.item_bm_accepted_lets_talk_button))

        val joined = AppStart.received(server.backend, "POST", "events/1/components/150/business_matching/joined_video")
        // The joined-video request carries the other participant's id as user_identity_token.
        assertEquals("user-marek", joined.query["user_identity_token"])
        // Takes the next started activity whose class is JitsiMeetActivity from those the meetings
        // screen started.
        val call = MeetingsUi.nextStarted(main, "the video call", JitsiMeetActivity::class.java)
        assertEquals(JitsiMeetActivity::class.java.name, call.component?.className)
        val screen = org.robolectric.Robolectric.buildActivity(JitsiMeetActivity::class.java, call).setup().get()
        // A shown text must begin with the room name built from both users' ids.
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).any { it.startsWith("users_user-anna_user-marek") })
        // The call screen must still be open after setup.
        assertFalse(screen.isFinishing)
    }
}
