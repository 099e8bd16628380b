/*
 * Builds the navigation actions that leave the quiz screen: to the question screen, the quiz
 * completion dialog and the survey completion dialog. Each private action class pairs a fixed
 * action id with a Bundle that is rebuilt on every read of its arguments. The Bundle keys must
 * match the ones the destinations read back. Callers outside this class can create the actions
 * only through the companion factories, which return plain NavDirections.
 */
package app.quiz.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import java.io.Serializable
import pl.icevents.events.R

class QuizFragmentDirections {
    /**
     * Action to the question screen. Its Bundle carries the component plus quiz_id, quiz_title and
     * visible_results.
     */
    private data class ActionQuizFragmentToQuizQuestionFragment(
        val component: ComponentDomainModel,
        val quizId: Int, val quizTitle: String, val visibleResults: Boolean
    ) : NavDirections {
        /**
         * Action id taken from the navigation graph resources and exposed through getActionId.
         */
        val navActionId: Int
            get() = R.id.action_quizFragment_to_quizQuestionFragment
        
        /**
         * A new Bundle is built on every get, so each getArguments call returns a fresh instance.
         */
        val navArguments : Bundle
            /**
             * Each cast below runs only in the branch whose isAssignableFrom check passed, so the
             * cast-never-succeeds warning is silenced.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is preferred when the type implements both interfaces, and
                // Serializable is the fallback. If neither applies, the getter throws when the
                // arguments are read, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    result.putParcelable("component", this.component as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    result.putSerializable("component", this.component as Serializable)
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("quiz_id", this.quizId)
                result.putString("quiz_title", this.quizTitle)
                result.putBoolean("visible_results", this.visibleResults)
                return result
            }
        /**
         * These two overrides expose the properties through the NavDirections interface.
         */
        override fun getActionId(): Int = navActionId

        override fun getArguments(): Bundle = navArguments
    }

    /**
     * Action to the quiz completion dialog, carrying quiz_id, the quiz result and the event
     * colors. Each object is stored via Parcelable first and Serializable second.
     */
    private data class ActionQuizFragmentToQuizCompletionDialog(
        val quizId: Int, val quizResult: QuizResultDomainModel,
        val eventColors: EventColorsDomainModel
    ) : NavDirections {
        val navActionId: Int
            get() = R.id.action_quizFragment_to_quizCompletionDialog
        
        val navArguments : Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putInt("quiz_id", this.quizId)
                if (Parcelable::class.java.isAssignableFrom(QuizResultDomainModel::class.java)) {
                    result.putParcelable("quiz_result", this.quizResult as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuizResultDomainModel::class.java)) {
                    result.putSerializable("quiz_result", this.quizResult as Serializable)
                } else {
                    throw UnsupportedOperationException(QuizResultDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The same choice is made as for quiz_result. Any failed check throws, so a partly
                // filled Bundle is never returned.
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    result.putParcelable("event_colors", this.eventColors as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    result.putSerializable("event_colors", this.eventColors as Serializable)
                } else {
                    throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
        override fun getActionId(): Int = navActionId

        override fun getArguments(): Bundle = navArguments
    }

    /**
     * Action to the survey completion dialog, carrying survey_id and the event colors, which are
     * stored the same way as in the other actions.
     */
    private data class ActionQuizFragmentToSurveyCompletionDialog(val surveyId:Int, val eventColors:EventColorsDomainModel) : NavDirections {
        val navActionId: Int
            get() = R.id.action_quizFragment_to_surveyCompletionDialog

        val navArguments : Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putInt("survey_id",this.surveyId)
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    result.putParcelable("event_colors", this.eventColors as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    result.putSerializable("event_colors", this.eventColors as Serializable)
                } else {
                    throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
        override fun getActionId(): Int = navActionId

        override fun getArguments(): Bundle = navArguments
    }

    /**
     * The factories return the NavDirections interface, which keeps the private action classes
     * hidden from callers.
     */
    companion object {

        fun toQuizQuestionFragment(
            component: ComponentDomainModel, quizId: Int,
            quizTitle: String, visibleResults: Boolean
        ) : NavDirections =
            ActionQuizFragmentToQuizQuestionFragment(component, quizId, quizTitle, visibleResults)

        fun toQuizCompletionDialog(
            quizId: Int, quizResult: QuizResultDomainModel, eventColors: EventColorsDomainModel
        ) : NavDirections =
            ActionQuizFragmentToQuizCompletionDialog(quizId, quizResult, eventColors)

        /**
         * The survey variant takes a survey id and colors but no result object.
         */
        fun toSurveyCompletionDialog(surveyId:Int,eventColors: EventColorsDomainModel):NavDirections =
            ActionQuizFragmentToSurveyCompletionDialog(surveyId,eventColors)
    }
    
}
