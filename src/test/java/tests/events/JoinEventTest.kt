/*
 * Checks joining events through the join screen that a dashboard tap opens: an open event, an
 * event behind an access code, and a whitelist event that takes join requests. Each test drives
 * the UI through EventsUi and then checks the backend's recorded requests and its state.
 * AccessCode finds the code popup through the application shadow's latest popup window and fills
 * it in. The join screen is built from the intent MainActivity started, and joinAndReturn resumes
 * MainActivity once that screen finishes.
 */
package tests.events

import android.view.View
import android.widget.TextView
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.rengwuxian.materialedittext.MaterialEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.touch

/** Joining an event from the dashboard, its access code, and a whitelist event's join request. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class JoinEventTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun joiningAnEventAttendsItAndOpensItsComponents() {
        // Signing in before the app starts means the join below is recorded for the seeded user
        // whose eventIds are checked.
        EventsUi.signIn(server.backend, "ben@example.com")
        val main = EventsUi.startOnDashboard("Tech Summit 2027")

        EventsUi.openEvent(main, "Tech Summit 2027")

        // Spaces are removed so that only the JSON content is compared, and event 1 must be the
        // only id in event_ids.
        assertEquals("{\"event_ids\":[1]}", AppStart.received(server.backend, "POST", "events/join").body.replace(" ", ""))
        assertTrue(server.backend.withState { 1 in it.users.getValue("user-ben").eventIds })
        EventsUi.waitShows(main.get(), "the event's components in the side menu", "Agenda", "Speakers")
    }

    @Test
    fun aWrongAccessCodeIsRefusedAndTheRightOneOpensTheEvent() {
        // No user is signed in for this test, and opening this event shows the access code popup
        // over the join screen.
        val main = EventsUi.startOnDashboard("Design Days")
        val join = EventsUi.openJoinScreen(main, "Design Days")
        val popup = AccessCode.shownPopup()

        // A wrong code keeps the popup showing with its error text visible, and the backend
        // answers the check with 403.
        AccessCode.submit(popup.contentView, "WRONG1")
        val error = popup.contentView.findViewById<TextView>(R.id.popup_access_code_error_text)
        AppStart.waitUntil("the refusal") { error.visibility == View.VISIBLE }
        assertEquals(403, AppStart.received(server.backend, "POST", "events/2/check_access_code").status)
        assertTrue(popup.isShowing)

        AccessCode.submit(popup.contentView, "DESIGN27")
        // After the right code is submitted, joinAndReturn taps the join button and waits for the
        // join screen to finish.
        EventsUi.joinAndReturn(main, join)

        // last() takes the newest components fetch, which must succeed with 200 and carry the
        // accepted code in its AccessCode header.
        val components = server.backend.requests("GET", "events/2/components").last()
        assertEquals(200, components.status)
        assertEquals("DESIGN27", components.header("AccessCode"))
        EventsUi.waitShows(main.get(), "the event's components in the side menu", "Info", "Programme")
    }

    @Test
    fun aWhitelistEventLetsTheUserAskToJoin() {
        // For this event the join button opens a dialog with a send button and does not join at
        // once.
        val join = tapJoinOfTheWhitelistEvent()

        AppStart.waitUntil("the whitelist dialog") {
            join.get().supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.popup_white_list_send_button) != null }
        }
        // The dialog is taken as the first fragment that has a view; the wait above only shows
        // that some fragment holds the send button.
        val dialogView = join.get().supportFragmentManager.fragments.first { it.view != null }.requireView()
        dialogView.findViewById<View>(R.id.popup_white_list_send_button).touch()

        // The request must reach the backend's joinRequests for event 5 and this user, and the
        // screen must close, before the toast is compared with the app's sent string.
        AppStart.waitUntil("the join request") { server.backend.withState { s -> s.joinRequests.any { it.eventId == 5 && it.userId == "user-ben" } } }
        AppStart.waitUntil("the join screen to close") { join.get().isFinishing }
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.join_event_white_list_request_sent),
            ShadowToast.getTextOfLatestToast()
        )
    }

    /** The screen rebuilt (turned) while the join request's dialog shows: the app goes on, the dialog closes unsent. */
    @Test
    fun aWhitelistDialogRebuiltWithItsScreenCloses() {
        val join = tapJoinOfTheWhitelistEvent()
        AppStart.waitUntil("the whitelist dialog") { join.get().supportFragmentManager.findFragmentByTag("white_list_dialog") != null }

        // recreate rebuilds the activity as a configuration change does; after that, the fragment
        // tagged white_list_dialog must be gone and no request for event 5 may exist.
        join.recreate()
        AppStart.waitUntil("the rebuilt dialog to close") { join.get().supportFragmentManager.findFragmentByTag("white_list_dialog") == null }
        assertTrue(server.backend.withState { s -> s.joinRequests.none { it.eventId == 5 } })
    }

    /** Ben, signed in, opens the whitelist event "Leaders Roundtable" from the dashboard and taps its join button. */
    private fun tapJoinOfTheWhitelistEvent(): ActivityController<JoinEventActivity> {
        EventsUi.signIn(server.backend, "ben@example.com")
        val main = EventsUi.startOnDashboard("Leaders Roundtable")
        val join = EventsUi.openJoinScreen(main, "Leaders Roundtable")
        val button = join.get().findViewById<View>(R.id.join_event_join_button)
        AppStart.waitUntil("the join button") { button.isShown }
        button.touch()
        return join
    }

    private object AccessCode {
        fun shownPopup(): android.widget.PopupWindow {
            var popup: android.widget.PopupWindow? = null
            AppStart.waitUntil("the access code popup") {
                // latestPopupWindow is the newest popup the application shadow recorded, and the
                // loop accepts it only while it is showing.
                popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
                popup?.isShowing == true
            }
            return popup!!
        }

        /**
         * Only fills in the code and presses submit; callers check the outcome.
         */
        fun submit(content: View, code: String) {
            content.findViewById<MaterialEditText>(R.id.popup_access_code_edit_text).setText(code)
            content.findViewById<View>(R.id.popup_access_code_submit_button).touch()
        }
    }
}
