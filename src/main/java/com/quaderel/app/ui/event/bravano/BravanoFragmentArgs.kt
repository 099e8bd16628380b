/*
 * Rebuilds this fragment's navigation arguments from a Bundle. "component" is required and must be
 * non-null, while "deep_link" is optional and becomes null when absent. A missing or null
 * component throws IllegalArgumentException, and a component type that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException.
 */
package com.quaderel.app.ui.event.bravano

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class BravanoFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BravanoFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read, so
            // the component object can be restored from the bundle.
            bundle.classLoader = BravanoFragmentArgs::class.java.classLoader
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            val __deepLink : String?
            if (bundle.containsKey("deep_link")) {
                // A key that is present but holds null also yields null here.
                __deepLink = bundle.getString("deep_link")
            } else {
                __deepLink = null
            }
            return BravanoFragmentArgs(__component, __deepLink)
        }
    }
}
