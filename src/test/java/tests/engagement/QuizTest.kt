/*
 * Drives the quiz and survey screens through the UI on Robolectric and checks both what they show
 * and what the backend from the rule received. Every test starts with openQuizzes, which waits for
 * the list request and the list's text. The helper open then touches a row and hands back the
 * question fragment, whose view model the waits read directly. Answers are saved as the user goes,
 * so a submit touch comes only after allAnswered has seen no unanswered question left, except in
 * the test of the warning that an unanswered question brings.
 */
package tests.engagement

import android.widget.EditText
import android.widget.TextView
import com.quaderel.app.ui.event.quiz.QuizFragment
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog
import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel
import androidx.lifecycle.ViewModelProvider
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.touch

/** The quiz and survey lists, answering a quiz's questions of each kind and its result, a survey's thanks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class QuizTest {

    /**
     * Each test gets the backend through this rule; helpers take server.backend, and the tests
     * query its received requests and its state.
     */
    @get:Rule
    val server = BackendRule()

    /**
     * Returns the activity every other helper needs to find the current screen; the list's content
     * comes from the component's survey_quizzes request checked here.
     */
    private fun openQuizzes(): MainActivity {
        val main = EngagementUi.startInComponent(server.backend, "Quizzes & surveys")   // from the side menu
        AppStart.received(server.backend, "GET", "events/1/components/171/survey_quizzes")
        EngagementUi.waitForText(main, "Kotlin quiz")
        return main
    }

    /** Opens the quiz [title] from the list (a touch on its row through the window) and waits for its question [first]. */
    private fun open(main: MainActivity, title: String, first: String): QuizQuestionFragment {
        AppStart.touch(main, title)
        // The safe cast and the null check on the view let the condition run while the list, or a
        // fragment without a view yet, is still current; only the question fragment showing
        // [first] ends the wait.
        AppStart.waitUntil("the question \"$first\"") {
            (EngagementUi.screen(main) as? QuizQuestionFragment)?.view?.let { EngagementUi.shows(it, first) } == true
        }
        return EngagementUi.screen(main) as QuizQuestionFragment
    }

    /** Waits until the quiz's answers are stored and the screen counts every question answered (as a submit checks). */
    private fun allAnswered(question: QuizQuestionFragment) =
        AppStart.waitUntil("every question answered") {
            // Asking a ViewModelProvider with the fragment as owner and its own factory returns
            // the fragment's existing QuizQuestionViewModel, so the check sees the state the
            // screen works on, not a new instance.
            ViewModelProvider(question, question.viewModelFactory)[QuizQuestionViewModel::class.java]
                .findFirstUnansweredQuestionId() == null
        }

    /**
     * The next question replaces the text inside the same fragment, so the caller keeps using the
     * same QuizQuestionFragment after this returns.
     */
    private fun next(question: QuizQuestionFragment, shown: String) {
        question.requireView().findViewById<TextView>(R.id.quiz_question_next_button).touch()
        AppStart.waitUntil("the question \"$shown\"") { EngagementUi.shows(question.requireView(), shown) }
    }

    @Test
    fun theListsShowUncompletedAndCompletedQuizzes() {
        val main = openQuizzes()

        val quiz = EngagementUi.screen(main) as QuizFragment
        // Destructuring takes the first two child fragments in manager order, the first as the
        // uncompleted list and the second as the completed one; fewer than two fragments throws
        // here.
        val (uncompleted, completed) = quiz.childFragmentManager.fragments.map { it.requireView() }
        AppStart.waitUntil("the completed quiz") { EngagementUi.shows(completed, "Warm-up quiz") }
        assertTrue(AppStart.texts(uncompleted).toString(), EngagementUi.shows(uncompleted, "Summit feedback"))
        // Each title appears only in its own list: the completed quiz is not among the uncompleted
        // ones and the open quiz is not among the completed ones.
        assertTrue(!EngagementUi.shows(uncompleted, "Warm-up quiz") && !EngagementUi.shows(completed, "Kotlin quiz"))
        assertTrue(AppStart.texts(completed).toString(), !EngagementUi.shows(completed, "Submit"))
    }

    @Test
    fun answeringEachKindOfQuestionAndSubmittingShowsTheResult() {
        val main = openQuizzes()
        // A var, because going back to the list and reopening the quiz gives a new fragment,
        // assigned again further down.
        var question = open(main, "Kotlin quiz", "Which keyword declares a read-only variable?")

        // one of the three correct answers missed: the result counts the quiz's correct answers, not the user's
        EngagementUi.tap(question.requireView(), "var")
        next(question, "Which of these are Kotlin collection types?")
        // back on the list, its refresh keeps the answer given: the quiz opens again at its second question
        main.onBackPressed()
        AppStart.waitUntil("the list") { (EngagementUi.screen(main) as? QuizFragment)?.view?.let { EngagementUi.shows(it, "Kotlin quiz") } == true }
        question = open(main, "Kotlin quiz", "Which of these are Kotlin collection types?")
        EngagementUi.tap(question.requireView(), "List")
        // each tick saves the whole question: the user ticks the next once the first is saved
        AppStart.waitUntil("the first tick saved") {
            // Question 13 is the third question; once it is the first unanswered one, question 12
            // counts as answered, so the first tick has been saved.
            ViewModelProvider(question, question.viewModelFactory)[QuizQuestionViewModel::class.java].findFirstUnansweredQuestionId() == 13
        }
        EngagementUi.tap(question.requireView(), "Map")
        next(question, "What would you like to learn next?")
        // The open answer's field is the view in the answers group whose text is empty, cast to
        // EditText.
        val answer = question.requireView().findViewById<android.view.ViewGroup>(R.id.quiz_question_answers)
            .let { AppStart.viewWithText(it, "") as EditText }
        // the field takes what is typed once it listens to it: its listener comes a moment after the question shows
        AppStart.waitUntil("the open answer's field listening") { shadowOf(answer).watchers.isNotEmpty() }
        answer.setText("Coroutines")
        allAnswered(question)
        question.requireView().findViewById<TextView>(R.id.quiz_question_submit_button).touch()

        // The body holds one entry per ticked answer of a multiple choice question (two for
        // question 12) and the typed text under response for question 13; the string comparison
        // also fixes key order and question order.
        val submit = AppStart.received(server.backend, "POST", "events/1/components/171/survey_quiz/1/responses")
        assertEquals(
            """{"responses":[{"question":11,"answer":112},{"question":12,"answer":121},{"question":12,"answer":122},{"question":13,"answer":131,"response":"Coroutines"}]}""",
            submit.body
        )
        AppStart.waitUntil("the result") { EngagementUi.screen(main) is QuizCompletionDialog }
        val result = EngagementUi.screen(main)!!.requireView()
        // 66 is 2 correct of 3 as a whole percent: 2 × 100 / 3 = 66.67, shown as 66 rather than
        // rounded up to 67.
        assertEquals("66", result.findViewById<TextView>(R.id.quizSuccessPoints).text.toString())
        assertEquals("2 of 3 correct", result.findViewById<TextView>(R.id.quizSuccessScore).text.toString())
        assertTrue(AppStart.texts(result).toString(), EngagementUi.shows(result, "Quiz completed") && EngagementUi.shows(result, "Your score (%)"))
    }

    @Test
    fun aSurveyEndsWithThanks() {
        val main = openQuizzes()
        val question = open(main, "Summit feedback", "How do you rate the summit?")

        EngagementUi.tap(question.requireView(), "Great")
        allAnswered(question)
        question.requireView().findViewById<TextView>(R.id.quiz_question_submit_button).touch()

        // The survey's responses go to id 2, where the quiz's went to id 1.
        AppStart.received(server.backend, "POST", "events/1/components/171/survey_quiz/2/responses")
        // A survey ends with a thank-you dialog instead of a score.
        AppStart.waitUntil("the thanks") { EngagementUi.screen(main) is SurveyCompletionDialog }
        assertTrue(EngagementUi.shows(EngagementUi.screen(main)!!.requireView(), "Thank you for taking the survey"))
    }

    @Test
    fun aQuestionLeftUnansweredStopsTheSubmit() {
        val main = openQuizzes()
        val question = open(main, "Summit feedback", "How do you rate the summit?")

        question.requireView().findViewById<TextView>(R.id.quiz_question_submit_button).touch()

        AppStart.waitUntil("the warning") {
            // The warning is a plain dialog rather than a screen: the latest dialog created counts
            // only while it is still showing.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                ?.let { EngagementUi.shows(it, "Answer the question before you go on") } == true
        }
        // Checked once the warning shows: the unanswered question kept the responses request from
        // being sent.
        assertTrue(server.backend.requests("POST", "events/1/components/171/survey_quiz/2/responses").isEmpty())
    }
}
