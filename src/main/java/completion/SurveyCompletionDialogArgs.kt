/*
 * Holds the survey completion dialog's id and event colors and rebuilds them from a Bundle. Both
 * keys must be present. The colors value must be non-null, and its type must be Parcelable or
 * Serializable. If any of these fails, fromBundle throws before building the object.
 */
package completion

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

data class SurveyCompletionDialogArgs(
  val surveyId: Int,
  val eventColors: EventColorsDomainModel
) : NavArgs {
  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): SurveyCompletionDialogArgs {
      // This is set first so the colors object is unmarshalled with this class's loader.
      bundle.setClassLoader(SurveyCompletionDialogArgs::class.java.classLoader)
      val __surveyId : Int
      if (bundle.containsKey("survey_id")) {
        // A missing survey_id throws, and a present one is read as a primitive Int with no null
        // case.
        __surveyId = bundle.getInt("survey_id")
      } else {
        throw IllegalArgumentException("Required argument \"survey_id\" is missing and does not have an android:defaultValue")
      }
      val __eventColors : EventColorsDomainModel?
      if (bundle.containsKey("event_colors")) {
        if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ||
            Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
          // The cast accepts null, and the next check then rejects it.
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
      // Both locals are definitely assigned and non-null here, because every other path threw.
      return SurveyCompletionDialogArgs(__surveyId, __eventColors)
    }
  }
}
