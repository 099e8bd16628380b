/*
 * Rebuilds the partners screen's navigation arguments from a Bundle: a required component and an
 * optional deep link string. fromBundle throws rather than return a partial object when the
 * component is missing, null or of an unsupported type.
 */
package com.quaderel.app.ui.event.partners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class PartnersFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartnersFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own component class.
            bundle.classLoader = PartnersFragmentArgs::class.java.classLoader
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                // Only Parcelable or Serializable component types can be read; any other type
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    __component = bundle.get("component") as ComponentDomainModel?
                    if (__component == null) {
                        throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            val __deepLink : String?
            __deepLink = if (bundle.containsKey("deep_link")) {
                bundle.getString("deep_link")
            } else {
                null
            }
            return PartnersFragmentArgs(__component, __deepLink)
        }
    }
}
