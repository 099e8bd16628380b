/*
 * Drives the feed wall of component 131 through the app's screens on a 320x640 dp Robolectric
 * device, then checks both the requests the backend recorded and the feed state it stored. Each
 * test opens the wall and waits for a seeded thread row. It then likes, deletes or pins that
 * thread, or switches channel, and confirms the matching request path before it checks the state.
 * feed() reads the backend's "feed" area only when it is called, so each state check comes after
 * the request has been received.
 */
package tests.feed

import android.widget.Spinner
import androidx.navigation.fragment.NavHostFragment
import backend.FeedState
import com.quaderel.app.ui.event.bralavo.BralaVoFragment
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

/** The feed wall's channels and threads, liking, and the thread options. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class FeedWallTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh rule, and every
     * helper and assertion goes through its server.backend.
     */
    @get:Rule
    val server = BackendRule()

    /**
     * Wraps the "feed" area in FeedState inside withState; the tests look walls up by the
     * component id 131 that also appears in the request paths.
     */
    private fun feed() = server.backend.withState { it.area("feed") { s -> FeedState(s) } }

    @Test
    fun wallShowsTheDefaultChannelLikesAThreadAndSwitchesChannel() {
        val activity = FeedApp.open(server.backend, 131)
        FeedApp.waitForRow(activity, R.id.bralaVoRecyclerView, "Who is going to the Kotlin talk?")
        assertTrue(FeedApp.hasRow(activity, R.id.bralaVoRecyclerView, "Welcome to Tech Summit! Say hello here."))
        // the rows first come from the event's preload; the wall's own first page, fetched before the like, is
        // stored before the user likes (stored after it, it would show the thread unliked until the next load)
        val wall = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as BralaVoFragment
        // The count of two stands for the preload plus the wall's first page, and isLoading()
        // turning false means that page has been stored.
        AppStart.waitUntil("the wall's first page") {
            server.backend.requests("GET", "events/1/components/131/feed_wall/channels/1/threads").size >= 2 && !wall.isLoading()
        }

        // This row's thread has id 2, as the like path shows, and the state check below looks that
        // id up.
        FeedApp.row(activity, R.id.bralaVoRecyclerView, "Who is going to the Kotlin talk?")
            .findViewById<android.view.View>(R.id.threadLikeButtonUnfilled).touch()
        AppStart.received(server.backend, "POST", "events/1/components/131/feed_wall/channels/1/thread/2/like")
        // Waiting for the filled button shows that the screen switched state after the POST, not
        // only that the request went out.
        AppStart.waitUntil("the like shown") {
            FeedApp.row(activity, R.id.bralaVoRecyclerView, "Who is going to the Kotlin talk?")
                .findViewById<android.view.View>(R.id.threadLikeButtonFilled).isShown
        }
        // likedBy is compared as a set, so order and repeats don't matter; it must hold just the
        // signed-in user.
        assertEquals(setOf("user-anna"), feed().walls.getValue(131).threads.first { it.id == 2 }.likedBy.toSet())

        // Position 1 of the spinner is the second channel: its thread has to appear and the first
        // channel's thread has to vanish, so the list is replaced, not appended to.
        activity.findViewById<Spinner>(R.id.bralaVoChannelSpinner).setSelection(1)
        FeedApp.waitForRow(activity, R.id.bralaVoRecyclerView, "Is there a cloakroom at the venue?")
        assertFalse(FeedApp.hasRow(activity, R.id.bralaVoRecyclerView, "Who is going to the Kotlin talk?"))
    }

    @Test
    fun threadOptionsDeleteTheAuthorsOwnThread() {
        val activity = FeedApp.open(server.backend, 131)
        FeedApp.waitForRow(activity, R.id.bralaVoRecyclerView, "Who is going to the Kotlin talk?")

        // The row's share button opens the thread options popup; its delete button is touched and
        // FeedApp.confirm() then answers the confirmation.
        FeedApp.popupOf(FeedApp.row(activity, R.id.bralaVoRecyclerView, "Who is going to the Kotlin talk?")
            .findViewById<android.view.View>(R.id.threadShareButton)).findViewById<android.view.View>(R.id.deleteButton).touch()
        FeedApp.confirm()

        AppStart.received(server.backend, "DELETE", "events/1/components/131/feed_wall/channels/1/thread/2")
        AppStart.waitUntil("the thread gone from the wall") { !FeedApp.hasRow(activity, R.id.bralaVoRecyclerView, "Who is going to the Kotlin talk?") }
        // Checks that the backend dropped thread 2, not only that its row left the list.
        assertTrue(feed().walls.getValue(131).threads.none { it.id == 2 })
    }

    @Test
    fun threadOptionsPinTheAuthorsOwnThread() {
        val activity = FeedApp.open(server.backend, 131)
        FeedApp.waitForRow(activity, R.id.bralaVoRecyclerView, "Who is going to the Kotlin talk?")
        // A local function, so each call looks the row up again after the list may have rebound
        // it.
        fun pin() = FeedApp.row(activity, R.id.bralaVoRecyclerView, "Who is going to the Kotlin talk?")
            .findViewById<android.view.View>(R.id.pin_image_view)
        assertFalse(pin().isShown)

        FeedApp.popupOf(FeedApp.row(activity, R.id.bralaVoRecyclerView, "Who is going to the Kotlin talk?")
            .findViewById<android.view.View>(R.id.threadShareButton)).findViewById<android.view.View>(R.id.pinButton).touch()

        AppStart.received(server.backend, "POST", "events/1/components/131/feed_wall/channels/1/thread/2/pin")
        AppStart.waitUntil("the thread's pin shown") { pin().isShown }
        // isSticky is the stored flag that the pin request must set.
        assertTrue(feed().walls.getValue(131).threads.first { it.id == 2 }.isSticky)
    }
}
