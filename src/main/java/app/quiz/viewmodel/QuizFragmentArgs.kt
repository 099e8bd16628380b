/*
 * Rebuilds the quiz screen's navigation arguments from a Bundle. The component is required and
 * must be non-null, or the method throws. The deep link is optional and falls back to null when
 * its key is absent.
 */
package app.quiz.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class QuizFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavArgs {

    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable
            // component can be unmarshalled with this app's classes.
            bundle.setClassLoader(QuizFragmentArgs::class.java.classLoader)
            var componentArg : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                // The type is checked at runtime. A type that is neither Parcelable nor
                // Serializable cannot be read back, so the method throws instead of attempting the
                // cast.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    componentArg = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            
            // The key can be present yet hold null, so presence and non-null are checked as
            // separate steps, each with its own error.
            if (componentArg == null) {
                throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
            }
            var deepLinkArg : String?
            if (bundle.containsKey("deep_link")) {
                deepLinkArg = bundle.getString("deep_link")
            } else {
                deepLinkArg = null
            }
            
            return QuizFragmentArgs(componentArg, deepLinkArg)
        }
    }
}
