/*
 * Holds the navigation arguments of ResourcesFragment and rebuilds them from a Bundle: component
 * is required and must not be null, deepLink is optional.
 */
package com.quaderel.app.ui.event.resources

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class ResourcesFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResourcesFragmentArgs {
            // The class loader is set so the component value can be unmarshalled from the bundle.
            bundle.classLoader = ResourcesFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("component")) {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            // Fails when ComponentDomainModel implements neither Parcelable nor Serializable,
            // before the value is read.
            if (!Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null throws, just as a missing key does.
            val component = bundle.get("component") as ComponentDomainModel? ?: throw IllegalArgumentException(
                "Argument \"component\" is marked as non-null but was passed a null value."
            )
            // A missing key gives null, and a present key gives its stored string.
            val deepLink = if (bundle.containsKey("deep_link")) bundle.getString("deep_link") else null
            return ResourcesFragmentArgs(component, deepLink)
        }
    }
}
