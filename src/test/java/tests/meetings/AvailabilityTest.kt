package tests.meetings

import backend.BackendStandIn
import backend.MeetingsState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart

/** Job 62: setting my availability in an event's meetings sends my unavailable times to the server. */
@Ignore("Blocked: entering event 1 from the dashboard does not reach the side menu yet (see /work/dev/requests.md, meetings -> lead/events); unverified past that point")
@RunWith(RobolectricTestRunner::class)
class AvailabilityTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = AppStart.backend()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun addingARangeAndSavingSendsTheUnavailability() {
        val main = MeetingsUi.startInEvent(backend)
        MeetingsUi.openMeetings(main)
        MeetingsUi.tap(main, "Business matching availability title")
        backend.awaitRequest("GET", "events/1/users/unavailability%20")
        AppStart.waitUntil("the availability screen") { MeetingsUi.shows(main, "Unavailability add") }

        MeetingsUi.tap(main, "Unavailability add")
        MeetingsUi.tap(main, "Availability submit")

        val sent = backend.awaitRequest("POST", "events/1/users/unavailability%20")
        assertEquals(200, sent.status)
        val saved = backend.withState { s ->
            s.area("meetings") { MeetingsState(it) }.unavailabilities.filter { it.userId == "user-anna" && it.eventId == 1 }
        }
        assertTrue(sent.body, saved.isNotEmpty())
    }
}
