/*
 * Rebuilds this screen's typed navigation arguments from a Bundle. The only argument, component,
 * is required and must be non-null, and its type must be Parcelable or Serializable, otherwise
 * fromBundle throws.
 */
package com.quaderel.app.ui.event.admin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class AdminPanelFragmentArgs(
    val component: ComponentDomainModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdminPanelFragmentArgs {
            // The bundle gets the app's class loader so that it can rebuild the app's own
            // Parcelable classes.
            bundle.setClassLoader(AdminPanelFragmentArgs::class.java.classLoader)
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                // This checks the declared class, not the stored value, so the result is the same
                // for every bundle.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, as is a missing key.
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            return AdminPanelFragmentArgs(__component)
        }
    }
}
