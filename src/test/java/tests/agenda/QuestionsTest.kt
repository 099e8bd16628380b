package tests.agenda

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.touch

/** A session's questions (liking one, deleting one's own) and asking a new one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class QuestionsTest {

    @get:Rule
    val server = BackendRule()

    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { AppStart.texts(it).contains(text) }

    /** Session 1001's questions tab. */
    private fun openQuestions() = AgendaApp.startInEvent(server.backend).also { activity ->
        AgendaApp.openSession(activity, 0, "Opening keynote")
        AgendaApp.selectTab(activity, activity.getString(R.string.agenda_questions))
        AgendaApp.waitForText(activity, "Will the slides be shared?")
    }

    /**
     * Touches [option] through the options popup's own window, as a finger does (down, a moment, up); fails if it
     * lies outside that window or if the popup closes under the finger (a touch it takes for one outside it).
     */
    private fun touchOption(option: View) {
        val window = option.rootView
        val at = IntArray(2).also { option.getLocationInWindow(it) }
        val x = at[0] + option.width / 2f
        val y = at[1] + option.height / 2f
        assertTrue("the option at ($x, $y) lies outside the ${window.width} x ${window.height} window",
            option.height > 0 && x < window.width && y < window.height)
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue("the popup closed under the finger", shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        window.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun questionsAreLikedAndAsked() {
        val activity = openQuestions()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)

        // The outlined heart (optionsButton) likes; the filled one (likeButton), shown once liked, unlikes.
        // each icon a user taps draws a picture
        for (id in listOf(R.id.optionsButton, R.id.replyButton))
            assertTrue(row(list, "Will the slides be shared?").findViewById<ImageView>(id).drawable != null)
        assertTrue(activity.findViewById<ImageView>(R.id.addConversationButton).drawable != null)
        row(list, "Will the slides be shared?").findViewById<View>(R.id.optionsButton).touch()
        AppStart.received(server.backend, "POST", "events/1/components/102/agenda_session/1001/discussion/7001/rating/like")

        activity.findViewById<View>(R.id.addConversationButton).touch()
        AgendaApp.waitLong("the question form") { activity.findViewById<View>(R.id.addQuestionEditText) != null }
        activity.findViewById<TextView>(R.id.addQuestionEditText).text = "Is there a recording?"
        activity.findViewById<View>(R.id.addQuestionSubmitButton).touch()
        val asked = AppStart.received(server.backend, "POST", "events/1/components/102/agenda_session/1001/discussion/question")
        assertTrue(asked.body, asked.body.contains("Is there a recording?"))
    }

    @Test
    fun oneDeletesOwnQuestion() {
        val activity = openQuestions()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Most liked first: anna's own question (no likes) is below, scrolled to.
        list.scrollToPosition(1)
        AgendaApp.waitForText(activity, "How do you test on real devices?")

        // The options of anna's own question offer the delete.
        row(list, "How do you test on real devices?").findViewById<View>(R.id.replyButton).touch()
        AgendaApp.waitLong("the options popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        // below the delete and its separator, the profile option keeps its place
        AppStart.waitUntil("the popup laid out") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.height > 0 }
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.popupProfileButton).height > 0)
        touchOption(AppStart.viewWithText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "Delete")!!)
        AppStart.received(server.backend, "DELETE", "events/1/components/102/agenda_session/1001/discussion/question/7002/delete")
        AgendaApp.waitLong("the question gone") { !AgendaApp.shows(activity, "How do you test on real devices?") }
        assertTrue(AgendaApp.shows(activity, "Will the slides be shared?"))
    }
}
