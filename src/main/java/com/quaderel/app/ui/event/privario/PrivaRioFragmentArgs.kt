/*
 * Rebuilds the PrivaRio screen's navigation arguments from a Bundle. The component is required and
 * must be non-null, while the deep link string is optional.
 */
package com.quaderel.app.ui.event.privario

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class PrivaRioFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivaRioFragmentArgs {
            // Sets the class loader before any read so the bundle can unmarshal
            // ComponentDomainModel.
            bundle.classLoader = PrivaRioFragmentArgs::class.java.classLoader
            val component: ComponentDomainModel?
            if (bundle.containsKey("component")) {
                val deepLink: String?
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) || Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    component = bundle.get("component") as ComponentDomainModel?
                    if (component == null) {
                        throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                    }
                    // deep_link is optional: when the key is absent, or holds null, deepLink stays
                    // null.
                    deepLink = if (bundle.containsKey("deep_link")) {
                        bundle.getString("deep_link")
                    } else {
                        null
                    }
                    return PrivaRioFragmentArgs(component, deepLink)
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
