/*
 * Holds the three arguments of the quiz completion dialog and rebuilds them from a Bundle.
 * fromBundle reads the keys in order and stops at the first problem. It throws
 * IllegalArgumentException for an absent key or a null model value, and
 * UnsupportedOperationException if a model type is neither Parcelable nor Serializable. Being a
 * data class, it compares and copies all three values as one unit.
 */
package completion

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import java.io.Serializable

data class QuizCompletionDialogArgs(
  val quizId: Int,
  val quizResult: QuizResultDomainModel,
  val eventColors: EventColorsDomainModel
) : NavArgs {
  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): QuizCompletionDialogArgs {
      // The class loader must be set before any read so the bundle can rebuild the custom model
      // objects it carries.
      bundle.setClassLoader(QuizCompletionDialogArgs::class.java.classLoader)
      val __quizId : Int
      if (bundle.containsKey("quiz_id")) {
        // getInt returns a primitive, so only the key's presence is checked and there is no null
        // case.
        __quizId = bundle.getInt("quiz_id")
      } else {
        throw IllegalArgumentException("Required argument \"quiz_id\" is missing and does not have an android:defaultValue")
      }
      val __quizResult : QuizResultDomainModel?
      if (bundle.containsKey("quiz_result")) {
        // The check runs at run time on the model class. bundle.get then returns the stored
        // object, which is cast to the nullable model type.
        if (Parcelable::class.java.isAssignableFrom(QuizResultDomainModel::class.java) ||
            Serializable::class.java.isAssignableFrom(QuizResultDomainModel::class.java)) {
          // bundle.get is the untyped, deprecated getter, which is why fromBundle carries
          // @Suppress("DEPRECATION").
          __quizResult = bundle.get("quiz_result") as QuizResultDomainModel?
        } else {
          throw UnsupportedOperationException(QuizResultDomainModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because the property is non-null.
        if (__quizResult == null) {
          throw IllegalArgumentException("Argument \"quiz_result\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"quiz_result\" is missing and does not have an android:defaultValue")
      }
      val __eventColors : EventColorsDomainModel?
      if (bundle.containsKey("event_colors")) {
        if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ||
            Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
          __eventColors = bundle.get("event_colors") as EventColorsDomainModel?
        } else {
          throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__eventColors == null) {
          throw IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue")
      }
      // Every other path has thrown by now, so the nullable locals are smart-cast to non-null
      // here.
      return QuizCompletionDialogArgs(__quizId, __quizResult, __eventColors)
    }
  }
}
