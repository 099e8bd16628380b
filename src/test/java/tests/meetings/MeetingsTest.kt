package tests.meetings

import backend.BackendStandIn
import backend.MeetingsState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.jitsi.meet.sdk.JitsiMeetActivity
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart
import pl.icevents.events.R

/** Jobs 59 (my meetings: accept, reject, cancel) and 81 (a meeting's one-to-one video call). */
@Ignore("Blocked: entering event 1 from the dashboard does not reach the side menu yet (see /work/dev/requests.md, meetings -> lead/events); unverified past that point")
@RunWith(RobolectricTestRunner::class)
class MeetingsTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = AppStart.backend()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun meeting(id: Int) = backend.withState { it.area("meetings") { s -> MeetingsState(s) }.meetings[id] }

    @Test
    fun myMeetingsShowTheAcceptedOneAndThePendingOnesAreAnswered() {
        val main = MeetingsUi.startInEvent(backend)
        MeetingsUi.openMeetings(main)
        assertTrue(AppStart.texts(main).toString(), MeetingsUi.shows(main, "Marek Wolski"))

        MeetingsUi.selectTab(main, "BUSINESS MATCHING PENDING")
        AppStart.waitUntil("the pending invitations") { MeetingsUi.shows(main, "Coffee and a chat about hiring?") }
        MeetingsUi.tapInRow(main, "Coffee and a chat about hiring?", R.id.item_bm_pending_accept_button)
        backend.awaitRequest("POST", "events/1/components/150/business_matching/meeting/502/accept")
        assertEquals("accepted", meeting(502)?.status)

        MeetingsUi.tapInRow(main, "A partnership idea", R.id.item_bm_pending_reject_button)
        backend.awaitRequest("POST", "events/1/components/150/business_matching/meeting/504/decline")
        assertEquals("declined", meeting(504)?.status)

        MeetingsUi.tapInRow(main, "Follow-up on the demo", R.id.item_bm_pending_cancel_button)
        backend.awaitRequest("DELETE", "events/1/components/150/business_matching/meeting/503")
        assertEquals(null, meeting(503))
        AppStart.waitUntil("the cancelled invitation gone") { !MeetingsUi.shows(main, "Follow-up on the demo") }
    }

    @Test
    fun letsTalkOpensTheVideoRoomOfBothParticipants() {
        val main = MeetingsUi.startInEvent(backend)
        MeetingsUi.openMeetings(main)

        MeetingsUi.tapInRow(main, "Let's talk about cloud costs", R.id.item_bm_accepted_lets_talk_button)

        val joined = backend.awaitRequest("POST", "events/1/components/150/business_matching/joined_video")
        assertEquals("user-marek", joined.query["user_identity_token"])
        val call = MeetingsUi.nextStarted(main, "the video call")
        assertEquals(JitsiMeetActivity::class.java.name, call.component?.className)
        val screen = org.robolectric.Robolectric.buildActivity(JitsiMeetActivity::class.java, call).setup().get()
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).any { it.startsWith("users_user-anna_user-marek") })
        assertFalse(screen.isFinishing)
    }
}
