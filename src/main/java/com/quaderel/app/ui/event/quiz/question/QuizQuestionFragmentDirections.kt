/*
 * Builds the navigation actions that leave the quiz question screen for the quiz or survey
 * completion dialog. Each companion factory wraps its values in a private data class implementing
 * NavDirections. That class pairs a fixed action id with a Bundle built on demand in getArguments.
 * Object arguments are stored as Parcelable when the model class implements it, else as
 * Serializable; otherwise the Bundle cannot be built and UnsupportedOperationException is thrown.
 */
package com.quaderel.app.ui.event.quiz.question

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import java.io.Serializable
import pl.icevents.events.R

/**
 * The private constructor leaves the companion factories as the only entry point, and the action
 * classes are private too, so callers see only NavDirections.
 */
class QuizQuestionFragmentDirections private constructor() {
  private data class ActionQuizQuestionFragmentToQuizCompletionDialog(
    public val quizId: Int,
    public val quizResult: QuizResultDomainModel,
    public val eventColors: EventColorsDomainModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_quizQuestionFragment_to_quizCompletionDialog

    /**
     * The suppression covers the casts to Parcelable and Serializable, which the static model
     * types do not declare. The isAssignableFrom checks ensure each cast runs only when the class
     * really implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putInt("quiz_id", this.quizId)
        // Parcelable is tried first, so a model implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(QuizResultDomainModel::class.java)) {
          result.putParcelable("quiz_result", this.quizResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuizResultDomainModel::class.java)) {
          result.putSerializable("quiz_result", this.quizResult as Serializable)
        } else {
          throw UnsupportedOperationException(QuizResultDomainModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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
  }

  private data class ActionQuizQuestionFragmentToSurveyCompletionDialog(
    public val surveyId: Int,
    public val eventColors: EventColorsDomainModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_quizQuestionFragment_to_surveyCompletionDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The survey action carries only the id and the event colours, under survey_id and
        // event_colors; no result is passed.
        result.putInt("survey_id", this.surveyId)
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
  }

  companion object {
    public fun toQuizCompletionDialog(
      quizId: Int,
      quizResult: QuizResultDomainModel,
      eventColors: EventColorsDomainModel
    ): NavDirections = ActionQuizQuestionFragmentToQuizCompletionDialog(quizId, quizResult,
        eventColors)

    public fun toSurveyCompletionDialog(surveyId: Int, eventColors: EventColorsDomainModel):
        NavDirections = ActionQuizQuestionFragmentToSurveyCompletionDialog(surveyId, eventColors)
  }
}
