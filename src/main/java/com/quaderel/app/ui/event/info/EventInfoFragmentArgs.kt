/*
 * Rebuilds the fragment's navigation arguments from a Bundle. The single component argument is
 * required and must be non-null, and its type must implement Parcelable or Serializable; otherwise
 * fromBundle throws.
 */
package com.quaderel.app.ui.event.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class EventInfoFragmentArgs
(
    val component: ComponentDomainModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventInfoFragmentArgs {
            // Sets the class loader so that a Parcelable component can be unmarshalled with the
            // app's classes.
            bundle.classLoader = EventInfoFragmentArgs::class.java.classLoader
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                // Checks the declared type, so this branch fails only if ComponentDomainModel
                // implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    __component =
                            bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value fails with a different message than a
                // missing key, so the two cases can be told apart.
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            return EventInfoFragmentArgs(__component)
        }
    }
}
