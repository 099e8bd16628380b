/*
 * Carries the details screen's single required notification argument and rebuilds it from a
 * navigation Bundle for navArgs. fromBundle checks that the key is present and that the model
 * class supports Parcelable or Serializable, then rejects null. As a result, a returned instance
 * always holds a non-null notification.
 */
package com.quaderel.app.ui.global.notifications.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.notifications.NotificationDomainModel
import java.io.Serializable

data class NotificationDetailsFragmentArgs(
    val notification: NotificationDomainModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationDetailsFragmentArgs {
            // Setting the class loader first lets the bundle unparcel the app's own model class.
            bundle.classLoader = NotificationDetailsFragmentArgs::class.java.classLoader
            val __notification : NotificationDomainModel?
            if (bundle.containsKey("notification")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationDomainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(NotificationDomainModel::class.java)) {
                    // If the key holds a value of another type, this cast throws
                    // ClassCastException.
                    __notification = bundle.get("notification") as NotificationDomainModel?
                    if (__notification == null) {
                        throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(NotificationDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
            }
            return NotificationDetailsFragmentArgs(__notification)
        }
    }
}
