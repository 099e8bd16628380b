/*
 * Tests the dashboard's event lists and the universal search through the main activity, with the
 * backend from the rule. openSeeAll finds a horizontal list by its title through listsUnder and
 * touches its see-all link. viewAt hit-tests the window's view tree to show that nothing covers a
 * card's date. Tests set up backend state, sign-in or device location before the dashboard starts,
 * then check what the screen shows and what the backend received.
 */
package tests.events

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import android.widget.EditText
import com.quaderel.app.ui.global.search.SearchActivity
import geolocation.StandInLocation
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout
import com.quaderel.domain.event.model.EventDomainModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The "near you" list; see all events of a dashboard list; the universal search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class EventListsTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun seeAllShowsTheWholeListAndOpensAnEvent() {
        val main = EventsUi.startOnDashboard("Conferences")
        // the list's first card reads its whole date: nothing of the list lies over its start or its middle
        AppStart.waitForText(main.get(), "10 - 11 MAY 2027")
        val date = AppStart.viewWithText(main.get().window.decorView, "10 - 11 MAY 2027")!!
        // The date's top-left corner in window coordinates.
        val at = IntArray(2).also { date.getLocationInWindow(it) }
        // Two points on the date's vertical middle, one pixel in from its left edge and at its
        // centre; each must land on the date view itself.
        for (x in listOf(at[0] + 1, at[0] + date.width / 2)) {
            assertEquals("the view at ($x, ${at[1] + date.height / 2})", date, viewAt(main.get().window.decorView, x, at[1] + date.height / 2))
        }

        openSeeAll(main.get(), "Conferences")
        AppStart.waitUntil("the events of the list") {
            listOf("Tech Summit 2027", "Design Days", "Baltic Data Forum").all { EventsUi.shows(main.get(), it) }
        }

        EventsUi.tap(main.get(), "Baltic Data Forum")
        val join = EventsUi.nextStarted(main.get(), "the join screen")
        assertEquals(JoinEventActivity::class.java.name, join.component?.className)
        // The join screen gets the tapped event as a serialized EventDomainModel, here the one
        // with id 3.
        assertEquals(3, (join.getSerializableExtra("event") as EventDomainModel).id)
        // Main is paused as it would be behind the join screen.
        main.pause()
        EventsUi.joinAndReturn(main, Robolectric.buildActivity(JoinEventActivity::class.java, join).setup())
        EventsUi.waitShows(main.get(), "the joined event's side menu", "Materials")
    }

    /** An event from one evening to the next morning (under 24 hours) shows both of its days on its card. */
    @Test
    fun overnightEventShowsBothDaysOnItsCard() {
        server.backend.withState { s ->
            s.event(2).apply { // Design Days, Europe/Warsaw: 20:00 on 14 June to 08:00 on 15 June
                // Times are in UTC and Warsaw is two hours ahead in summer, so 18:00Z and 06:00Z
                // are 20:00 and 08:00 local: twelve hours apart but on two calendar days.
                startDate = "2027-06-14T18:00:00.000Z"
                endDate = "2027-06-15T06:00:00.000Z"
            }
        }
        val main = EventsUi.startOnDashboard("Conferences")
        openSeeAll(main.get(), "Conferences")
        AppStart.waitUntil("the see-all list") { EventsUi.shows(main.get(), "Design Days") }
        val texts = AppStart.texts(main.get())
        assertTrue(texts.toString(), "14 - 15 JUN 2027" in texts)
    }

    @Test
    fun searchFindsAnEventByTextAndOpensIt() {
        val main = EventsUi.startOnDashboard("Conferences")
        openSeeAll(main.get(), "Conferences")
        AppStart.waitUntil("the see-all list") { EventsUi.shows(main.get(), "Baltic Data Forum") }

        main.get().findViewById<View>(R.id.appbar_search_button).touch()
        val searchIntent = EventsUi.nextStarted(main.get(), "the search screen")
        assertEquals(SearchActivity::class.java.name, searchIntent.component?.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, searchIntent).setup()
        search.get().findViewById<EditText>(R.id.search_edit_text).setText("data")
        // The screen searches once the typing pauses (its debounce on the main looper's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        AppStart.waitUntil("the search result") { EventsUi.shows(search.get(), "Baltic Data Forum") }
        // The last text search carried the final typed text, so the debounced request went out
        // after typing stopped.
        assertEquals("data", server.backend.requests("GET", "events/text").last().query["text"])
        EventsUi.tap(search.get(), "Baltic Data Forum")

        val result = shadowOf(search.get())
        // The search ends by returning the chosen event with RESULT_OK under the
        // SEARCH_RESULT_EVENT extra.
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(3, (result.resultIntent.getSerializableExtra("SEARCH_RESULT_EVENT") as EventDomainModel).id)
        // Robolectric does not deliver the result itself; handing it to main makes main start the
        // join screen for the found event.
        shadowOf(main.get()).receiveResult(searchIntent, result.resultCode, result.resultIntent)
        val join = EventsUi.nextStarted(main.get(), "the join screen of the found event")
        assertEquals(3, (join.getSerializableExtra("event") as EventDomainModel).id)
    }

    @Test
    fun nearYouListsTheEventsNearTheDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        StandInLocation.set(54.352, 18.6466) // the device is in Gdansk, where Baltic Data Forum takes place
        // The finally block clears the location whether or not the checks pass.
        try {
            val main = EventsUi.startOnDashboard("Conferences")
            val nearYou = main.get().findViewById<View>(R.id.dashboard_near_you_list)
            AppStart.waitUntil("the near-you list") { "Baltic Data Forum" in AppStart.texts(nearYou) }
            assertFalse(AppStart.texts(nearYou).toString(), "Tech Summit 2027" in AppStart.texts(nearYou))
            // The last events request carrying a latitude is the near-you query; both coordinates
            // are sent as they were set.
            val query = server.backend.requests("GET", "events").last { "latitude" in it.query }.query
            assertEquals(listOf("54.352", "18.6466"), listOf(query["latitude"], query["longitude"]))
        } finally {
            StandInLocation.clear()
        }
    }

    /** "Leave event" in the options of a card of the user's own events leaves the event, and the card goes. */
    @Test
    fun leavingAnEventFromTheUsersEventsTakesItsCardAway() {
        EventsUi.signIn(server.backend, "anna@example.com")
        val main = EventsUi.startOnDashboard("Kotlin Workshop")
        val myEvents = main.get().findViewById<View>(R.id.dashboard_my_events_list)
        AppStart.waitUntil("Kotlin Workshop among the user's events") { EventsUi.reveal(myEvents, "Kotlin Workshop") }
        var card = AppStart.viewWithText(myEvents, "Kotlin Workshop")!!
        // Climbs from the title's text view to the first ancestor that holds the options button,
        // which is the card.
        while (card.findViewById<View>(R.id.event_item_options_button) == null) card = card.parent as View
        card.findViewById<View>(R.id.event_item_options_button).touch()
        // The options menu is the application's latest PopupWindow.
        AppStart.viewWithText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "Leave event")!!.touch()
        AppStart.waitWhileTimePasses("the leave request") { server.backend.requests("DELETE", "events/leave").isNotEmpty() }
        // Spaces are removed so only the body's content is compared: one id, 4, the event left.
        assertEquals("{\"event_ids\":[4]}", AppStart.received(server.backend, "DELETE", "events/leave").body.replace(" ", ""))
        AppStart.waitUntil("the card gone") { AppStart.viewWithText(myEvents, "Kotlin Workshop") == null }
        // The backend's state confirms the user no longer has event 4.
        assertFalse(server.backend.withState { 4 in it.users.getValue("user-anna").eventIds })
    }

    /** Taps "see all" of the dashboard list titled [title]. */
    private fun openSeeAll(activity: Activity, title: String) {
        // first throws when no list holds the title, failing the test at this point.
        val list = listsUnder(activity.window.decorView).first { title in AppStart.texts(it) }
        list.findViewById<View>(R.id.horizontal_event_list_see_all_text_view).touch()
    }

    /** The view a touch at ([x], [y]) of the window lands on: the shown view drawn last there. */
    private fun viewAt(view: View, x: Int, y: Int): View? {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Views that are not visible or not under the point are skipped; a point on the right or
        // bottom edge counts as outside, since those bounds are exclusive.
        if (view.visibility != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        // Children are tried from last to first because later children are drawn over earlier
        // ones, and the first match found is the deepest view under the point.
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) viewAt(view.getChildAt(i), x, y)?.let { return it }
        // No child covers the point, so this view itself takes the touch.
        return view
    }

    /**
     * Collects lists depth first in child order and does not look inside a list it has already
     * found.
     */
    private fun listsUnder(view: View): List<EventHorizontalListLayout> = when (view) {
        is EventHorizontalListLayout -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { listsUnder(view.getChildAt(it)) }
        else -> emptyList()
    }
}
