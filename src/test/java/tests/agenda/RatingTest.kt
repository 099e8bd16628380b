package tests.agenda

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaFragment
import com.quaderel.data.database.RoomDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import java.io.File
import pl.icevents.events.touch

/** Rating a session that has begun (its start moved to the past) with the agenda's rating questions; one's earlier answers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class RatingTest {

    @get:Rule
    val server = BackendRule {
        File("../stubs/backend/seed.json").readText()
            .replaceFirst("\"time_start\": \"2027-05-10T08:00:00.000Z\"", "\"time_start\": \"2026-05-10T08:00:00.000Z\"")
    }

    /** Taps the middle of star [n] (stars are square, 4 dp apart, from the left; SimpleRatingBar). */
    private fun tapStar(bar: SimpleRatingBar, n: Int) {
        val gap = 4 * bar.resources.displayMetrics.density
        val x = (n - 0.5f) * (minOf((bar.width - 4 * gap) / 5, bar.height.toFloat()) + gap)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1f, 0))
    }

    @Test
    fun aSessionIsRated() {
        val activity = AgendaApp.startInEvent(server.backend)
        AgendaApp.openSession(activity, 0, "Opening keynote")
        AgendaApp.waitForText(activity, "0 REVIEWS")
        // the arrow beside "Rate this session" shows a picture and opens the rating
        val arrow = activity.findViewById<ImageView>(R.id.rating_arrow_button)
        assertNotNull("the rating arrow shows a picture", arrow.drawable)
        AppStart.touch(activity, arrow)
        AgendaApp.waitForText(activity, "Would you recommend it?")
        assertEquals(BrileTiaFragment::class.java, AgendaApp.screen(activity)!!.javaClass)

        // Four stars (a tap on the fourth star) and "Yes".
        tapStar(activity.findViewById(R.id.ratingBar), 4)
        AgendaApp.tap(activity, "Yes")
        AgendaApp.tap(activity, "Send")

        val sent = AppStart.received(server.backend, "POST", "events/1/components/102/agenda_sessions/1001/rating")
        assertEquals(200, sent.status)
        val answers = server.backend.withState { s -> s.area("agenda") { backend.AgendaState(it) }.ratingAnswers.map { it.ratingId to it.answerIds } }
        assertEquals(listOf(601 to listOf(614), 602 to listOf(621)), answers)
        // Thanked, back on the session, which counts the new review.
        AgendaApp.waitForText(activity, "Opening keynote")
        AgendaApp.waitForText(activity, "1 REVIEWS")
    }

    @Test
    fun oneSeesOwnEarlierRating() {
        // Anna answered "No", then gave 3 stars, before.
        server.backend.withState { s ->
            s.area("agenda") { backend.AgendaState(it) }.apply {
                addRatingAnswer("user-anna", 1001, 602, listOf(622), null)
                addRatingAnswer("user-anna", 1001, 601, listOf(613), null)
            }
        }
        val activity = AgendaApp.startInEvent(server.backend)
        AgendaApp.openSession(activity, 0, "Opening keynote")
        AgendaApp.waitForText(activity, "1 REVIEWS")
        AppStart.received(server.backend, "GET", "events/1/components/102/agenda_sessions/1001/my")
        // the rating screen reads the earlier answers once, when it opens: the user opens it once they are stored
        AppStart.waitUntil("the earlier answers stored") {
            RoomDB.getDatabase(activity).query("SELECT * FROM agenda_session_rating_responses", null).use { it.count == 2 }
        }
        activity.findViewById<View>(R.id.rating_button_text_view).touch()
        AgendaApp.waitForText(activity, "How was the session?")
        assertEquals(3f, activity.findViewById<SimpleRatingBar>(R.id.ratingBar).rating)
    }
}
