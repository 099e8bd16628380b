/*
 * Rebuilds the speakers screen's arguments from a Bundle: a required, non-null component and an
 * optional deep link. A missing or null component throws IllegalArgumentException. A missing
 * deep_link gives null, the same as the constructor default.
 */
package com.quaderel.app.ui.event.speakers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class SpeakersFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpeakersFragmentArgs {
            bundle.classLoader = SpeakersFragmentArgs::class.java.classLoader
            val __component: ComponentDomainModel?
            if (bundle.containsKey("component")) {
                // The check runs on the class at runtime. If ComponentDomainModel is neither
                // Parcelable nor Serializable, reading is refused with
                // UnsupportedOperationException before any value is cast.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)
                ) {
                    // bundle.get returns the raw stored value. The nullable cast lets a stored
                    // null reach the explicit check below, while a stored value of another type
                    // fails here with ClassCastException.
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(
                        ComponentDomainModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            val __deepLink: String?
            if (bundle.containsKey("deep_link")) {
                // A present key holding null, or holding a non-String value, also yields null
                // here.
                __deepLink = bundle.getString("deep_link")
            } else {
                __deepLink = null
            }
            return SpeakersFragmentArgs(__component, __deepLink)
        }
    }
}
