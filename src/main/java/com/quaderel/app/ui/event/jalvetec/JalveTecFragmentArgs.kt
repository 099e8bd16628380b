/*
 * Holds the arguments this screen is opened with: a required component and an optional deep link.
 * fromBundle rebuilds them from a navigation Bundle and rejects a missing or null component.
 * equals, hashCode and toString compare and print both fields by value.
 */
package com.quaderel.app.ui.event.jalvetec

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

class JalveTecFragmentArgs(
        val component: ComponentDomainModel,
        private val deepLink: String?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JalveTecFragmentArgs) return false
        if (this.component != other.component) return false
        if (this.deepLink != other.deepLink) return false
        return true
    }

    override fun hashCode(): Int {
        var result = component.hashCode()
        // Combines the fields with a multiplier of 31; a null deepLink contributes 0. Int overflow
        // wraps without error.
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "JalveTecFragmentArgs(component=$component" +
                ", deepLink=$deepLink" +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JalveTecFragmentArgs {
            // Uses this class's loader so the bundle can unmarshal ComponentDomainModel when it is
            // read below.
            bundle.classLoader = JalveTecFragmentArgs::class.java.classLoader
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                // The component is read only if its class is Parcelable or Serializable; otherwise
                // UnsupportedOperationException is thrown before any value is read.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so
                // __component is non-null from here on.
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            val __deepLink : String?
            if (bundle.containsKey("deep_link")) {
                __deepLink = bundle.getString("deep_link")
            } else {
                __deepLink = null
            }
            return JalveTecFragmentArgs(__component, __deepLink)
        }
    }
}
