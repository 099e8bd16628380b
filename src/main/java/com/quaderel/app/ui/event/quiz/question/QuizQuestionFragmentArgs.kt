/*
 * Holds the four arguments of the quiz question screen and rebuilds them from a navigation Bundle.
 * fromBundle demands every key (component, quiz_id, quiz_title and visible_results) and gives none
 * of them a default. It throws IllegalArgumentException when a key is absent, or when component or
 * quiz_title is present but null.
 */
package com.quaderel.app.ui.event.quiz.question

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class QuizQuestionFragmentArgs(
  val component: ComponentDomainModel,
  val quizId: Int,
  val quizTitle: String,
  val visibleResults: Boolean
): NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuizQuestionFragmentArgs {
      // Sets this class's loader so the Bundle can unmarshal ComponentDomainModel, an app class,
      // when it is read.
      bundle.setClassLoader(QuizQuestionFragmentArgs::class.java.classLoader)
      val __component : ComponentDomainModel?
      if (bundle.containsKey("component")) {
        // The cast below runs only when ComponentDomainModel is Parcelable or Serializable;
        // otherwise reading fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
          __component = bundle.get("component") as ComponentDomainModel?
        } else {
          throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__component == null) {
          throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
      }
      val __quizId : Int
      // The containsKey check is what makes the int required, since getInt on a missing key would
      // quietly return 0.
      if (bundle.containsKey("quiz_id")) {
        __quizId = bundle.getInt("quiz_id")
      } else {
        throw IllegalArgumentException("Required argument \"quiz_id\" is missing and does not have an android:defaultValue")
      }
      val __quizTitle : String?
      if (bundle.containsKey("quiz_title")) {
        __quizTitle = bundle.getString("quiz_title")
        if (__quizTitle == null) {
          throw IllegalArgumentException("Argument \"quiz_title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"quiz_title\" is missing and does not have an android:defaultValue")
      }
      val __visibleResults : Boolean
      // Same reason as for quiz_id: without the check, a missing key would read as false.
      if (bundle.containsKey("visible_results")) {
        __visibleResults = bundle.getBoolean("visible_results")
      } else {
        throw IllegalArgumentException("Required argument \"visible_results\" is missing and does not have an android:defaultValue")
      }
      return QuizQuestionFragmentArgs(__component, __quizId, __quizTitle, __visibleResults)
    }
  }
}
