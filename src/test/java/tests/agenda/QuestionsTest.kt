package tests.agenda

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** Jobs 17 and 18: a session's questions (liking one) and asking a new one. */
@RunWith(RobolectricTestRunner::class)
class QuestionsTest {

    @get:Rule
    val server = BackendRule()

    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { AppStart.texts(it).contains(text) }

    @Test

    fun questionsAreLikedAndAsked() {
        val activity = AgendaApp.startInEvent(server.backend)
        AgendaApp.openSession(activity, 1001, "Opening keynote")
        AgendaApp.selectTab(activity, activity.getString(R.string.agenda_questions))
        AgendaApp.waitForText(activity, "Will the slides be shared?")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)

        // The outlined heart (optionsButton) likes; the filled one (likeButton), shown once liked, unlikes.
        row(list, "Will the slides be shared?").findViewById<View>(R.id.optionsButton).performClick()
        server.backend.awaitRequest("POST", "events/1/components/102/agenda_session/1001/discussion/7001/rating/like")

        activity.findViewById<View>(R.id.addConversationButton).performClick()
        AgendaApp.waitLong("the question form") { activity.findViewById<View>(R.id.addQuestionEditText) != null }
        activity.findViewById<TextView>(R.id.addQuestionEditText).text = "Is there a recording?"
        activity.findViewById<View>(R.id.addQuestionSubmitButton).performClick()
        val asked = server.backend.awaitRequest("POST", "events/1/components/102/agenda_session/1001/discussion/question")
        assertTrue(asked.body, asked.body.contains("Is there a recording?"))
    }
}
