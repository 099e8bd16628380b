/*
 * Turns a navigation bundle into typed arguments: fromBundle checks that the component key exists,
 * reads that entry, adds the deep link when present, and builds the data class.
 */
package com.quaderel.app.ui.event.pelravan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

/**
 * Arguments of the business matching screen, as put by action_global_pelraVanFragment: the
 * component (Parcelable or Serializable) is required, deepLink is optional. The accepted-meetings
 * tab reads the same bundle.
 */
data class PelraVanFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelraVanFragmentArgs {
            // Uses this class's loader so the bundle can unmarshal the component's class.
            bundle.classLoader = PelraVanFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("component")) {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            // Checks the model class, not the bundle value, so it throws for every bundle when the
            // class is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null still throws here.
            val component = bundle.get("component") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
            // A missing key gives null, and so can a present one.
            val deepLink = if (bundle.containsKey("deep_link")) bundle.getString("deep_link") else null
            return PelraVanFragmentArgs(component, deepLink)
        }
    }
}
