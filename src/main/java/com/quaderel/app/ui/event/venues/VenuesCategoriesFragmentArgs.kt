/*
 * Reads the venues categories screen's navigation arguments from a Bundle, where "component" is
 * required and non-null and "deep_link" is optional.
 */
package com.quaderel.app.ui.event.venues

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class VenuesCategoriesFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VenuesCategoriesFragmentArgs {
            // Sets the class loader first so the stored component can be unmarshalled with this
            // app's classes.
            bundle.classLoader = VenuesCategoriesFragmentArgs::class.java.classLoader
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                // Only a Parcelable or Serializable component type can be read this way; any other
                // type throws UnsupportedOperationException even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(
                        ComponentDomainModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A missing key and a stored null both end in IllegalArgumentException, so a
                // returned object always holds a component.
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            // Stays null when the key is absent, and getString can also return null when the key
            // is present.
            var __deepLink : String? = null
            if (bundle.containsKey("deep_link")) {
                __deepLink = bundle.getString("deep_link")
            }
            // Pairs the required component with the optional deep link.
            return VenuesCategoriesFragmentArgs(__component, __deepLink)
        }
    }
}
