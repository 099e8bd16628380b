/*
 * Reads the check-in screen's single required argument from a navigation bundle. It throws as soon
 * as the argument is absent, of an unsupported type or null.
 */
package com.quaderel.app.ui.event.admin.checkin.event

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import java.io.Serializable

/**
 * Arguments of the check-in screen: the users' source (whole event or one agenda session), put
 * under "source" by the admin panel and the agenda check-in screen.
 */
data class CheckInFragmentArgs(
    val checkInSource: CheckInUserSourceDomainModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInFragmentArgs {
            // The class loader is set first so that a parcelled source can be rebuilt from the
            // app's classes when get() unmarshals it.
            bundle.classLoader = CheckInFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // This throws only when the source type is neither Parcelable nor Serializable; an
            // enum passes as Serializable.
            if (!Parcelable::class.java.isAssignableFrom(CheckInUserSourceDomainModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(CheckInUserSourceDomainModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    CheckInUserSourceDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null throws here instead of producing args.
            val source = bundle.get("source") as CheckInUserSourceDomainModel?
                ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            return CheckInFragmentArgs(source)
        }
    }
}
