/*
 * Rebuilds the interactive map screen's arguments from a Bundle, where component is required and
 * non-null and deep_link is optional.
 */
package com.quaderel.app.ui.event.interactivemap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class InteractiveMapFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InteractiveMapFragmentArgs {
            // The class loader is set before any read so a Parcelable component can be restored
            // with this app's classes.
            bundle.classLoader = InteractiveMapFragmentArgs::class.java.classLoader
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                // The check runs on the declared class at runtime; if ComponentDomainModel is
                // neither Parcelable nor Serializable, reading fails with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, only with a
                // different message.
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            // Both a missing deep_link key and a stored null give null.
            var __deep_link : String?
            if (bundle.containsKey("deep_link")) {
                __deep_link = bundle.getString("deep_link")
            } else {
                __deep_link = null
            }
            return InteractiveMapFragmentArgs(__component, __deep_link)
        }
    }
}
