/*
 * Rebuilds the social media screen's navigation arguments from a Bundle. The component is required
 * and must not be null, and any other case throws before an object is built. The deep link is
 * optional and becomes null when it is absent. The result is an immutable value that is compared
 * by content.
 */
package com.quaderel.app.ui.event.socialmedia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class SocialMediaFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialMediaFragmentArgs {
            // The app's class loader is set first so the custom ComponentDomainModel can be
            // unmarshalled; with the framework's default loader, reading it can fail with
            // ClassNotFoundException.
            bundle.setClassLoader(SocialMediaFragmentArgs::class.java.classLoader)
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                // This type check guards the unchecked cast below; a model that is neither
                // Parcelable nor Serializable could not sit in a Bundle, so it fails here with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected just like a missing key.
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __deepLink : String?
            if (bundle.containsKey("deep_link")) {
                __deepLink = bundle.getString("deep_link")
            } else {
                __deepLink = null
            }
            return SocialMediaFragmentArgs(__component,
                    __deepLink
            )
        }
    }
}
