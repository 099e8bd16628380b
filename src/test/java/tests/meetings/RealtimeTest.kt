package tests.meetings

import backend.people
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pusher.PusherStandIn
import tests.people.PeopleUi
import java.net.HttpURLConnection
import java.net.URL

/**
 * What changes on the server reaches the open app over its real-time channels (the Pusher stand-in): the signed-in
 * app subscribes to its user channel, and the server's messages on it reach the app, which reloads what changed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class RealtimeTest {

    @get:Rule
    val server = BackendRule()
    private lateinit var pusher: PusherStandIn

    @Before
    fun startServers() {
        pusher = PusherStandIn().start().attach(server.backend)
        System.setProperty(PusherStandIn.URL_PROPERTY, pusher.url)
    }

    @After
    fun stopServers() {
        System.clearProperty(PusherStandIn.URL_PROPERTY)
        pusher.stop()
    }

    /** Olga, signed in elsewhere, invites Anna through the API. */
    private fun olgaInvitesAnna(message: String) {
        val token = server.backend.withState { it.newSession(it.users.getValue("user-olga")).token }
        val connection = URL(server.backend.baseUrl + "events/1/components/150/business_matching/meeting").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Token", token)
        connection.outputStream.use {
            it.write("""{"to_user_id":"user-anna","bm_session_id":1402,"tag_agenda_place_id":1502,
                "time_start":"2027-05-11T09:30:00.000Z","time_end":"2027-05-11T10:00:00.000Z","message":"$message"}""".toByteArray())
        }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun changesOnTheServerReachTheSignedInAppOnItsUserChannel() {
        val main = MeetingsUi.startSignedIn(server.backend)
        pusher.awaitSubscribed("user-user-anna")
        // "friends-updated" makes the app load its friends (all of them the first time).
        server.backend.withState { it.publish("user-user-anna", "friends-updated") }
        AppStart.waitUntil("the app to load its friends") { server.backend.requests().any { it.method == "GET" && it.path == "friends/update" } }

        // Olga's invitation goes to Anna's channel as "business-matching" and reaches the app's open connection.
        olgaInvitesAnna("Lunch on the second day?")
        assertEquals(1, pusher.published().single { it.channel == "user-user-anna" && it.event == "business-matching" }.receivers)

        // "notifications-updated" makes the app load its notifications.
        server.backend.clearRequests()
        server.backend.withState { it.publish("user-user-anna", "notifications-updated") }
        AppStart.waitUntil("the app to reload its notifications") { server.backend.requests().any { it.method == "GET" && it.path == "notifications" } }

        // The next "friends-updated" loads only the friends made since an earlier load (one cut short by the next event keeps no time).
        AppStart.waitUntil("a load of the friends made since") {
            val loads = server.backend.requests().count { it.path == "friends/update" }
            server.backend.withState { it.publish("user-user-anna", "friends-updated") }
            AppStart.waitUntil("the app to load its friends again") { server.backend.requests().count { it.path == "friends/update" } > loads }
            server.backend.requests().any { it.path == "friends/update" && "timestamp" in it.query }
        }

        // With the inbox open and its list full, a new thread from Olga ("inbox-updated") shows at the top.
        server.backend.withState { s -> repeat(3) { people(s).run { addMessage(newThread(null, listOf("user-eva", "user-anna")), "user-eva", "Slides $it", null) } } }
        PeopleUi.tab(main, PeopleUi.INBOX_TAB)
        PeopleUi.waitFor(main, "Slides 2")
        server.backend.withState { s -> people(s).run { addMessage(newThread(null, listOf("user-olga", "user-anna")), "user-olga", "Coffee after the keynote?", null) }; s.publish("user-user-anna", "inbox-updated") }
        PeopleUi.waitFor(main, "Coffee after the keynote?")
    }
}
