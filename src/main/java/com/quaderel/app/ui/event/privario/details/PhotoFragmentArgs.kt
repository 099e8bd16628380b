/*
 * Navigation arguments for a photo screen, rebuilt from a Bundle that holds a component model
 * under "component" and an integer under "photo_id"; fromBundle checks each key in turn and throws
 * on the first one that is missing or unusable.
 */
package com.quaderel.app.ui.event.privario.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class PhotoFragmentArgs(
    val component: ComponentDomainModel,
    val photoId: Int
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoFragmentArgs {
            // Set before any read so the Bundle can rebuild the component model with this app's
            // class loader.
            bundle.classLoader = PhotoFragmentArgs::class.java.classLoader
            if (bundle.containsKey("component")) {
                // Only a Parcelable or Serializable model can travel in a Bundle; any other type
                // is rejected with UnsupportedOperationException before the value is read.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) || Serializable::class.java.isAssignableFrom(
                        ComponentDomainModel::class.java
                    )
                ) {
                    // A key that is present but holds null still fails here, since the argument is
                    // non-null.
                    val component = bundle.get("component") as ComponentDomainModel?
                        ?: throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                    // Checked with containsKey first because getInt returns 0 for a missing key,
                    // which would pass silently as a real photo id.
                    if (bundle.containsKey("photo_id")) {
                        val photoId = bundle.getInt("photo_id")
                        return PhotoFragmentArgs(component, photoId)
                    } else {
                        throw IllegalArgumentException("Required argument \"photo_id\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw UnsupportedOperationException(
                        ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
