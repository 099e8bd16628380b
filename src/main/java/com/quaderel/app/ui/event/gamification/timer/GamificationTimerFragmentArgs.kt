/*
 * Holds the timer screen's navigation arguments, a required user and a required component, and
 * rebuilds them from a Bundle. fromBundle checks each key in turn. A missing key or a null value
 * fails with IllegalArgumentException, and a type that is neither Parcelable nor Serializable
 * fails with UnsupportedOperationException. The data class is built only when both arguments pass
 * these checks.
 */
package com.quaderel.app.ui.event.gamification.timer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable

data class GamificationTimerFragmentArgs(
    val user: UserDomainModel,
    val component: ComponentDomainModel
) : NavArgs {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GamificationTimerFragmentArgs {
            // The bundle gets this class's loader so that custom Parcelable values can be
            // unparceled when they are read.
            bundle.classLoader = GamificationTimerFragmentArgs::class.java.classLoader
            val __user : UserDomainModel?
            if (bundle.containsKey("user")) {
                if (Parcelable::class.java.isAssignableFrom(UserDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                    // Bundle.get returns the stored object however it was put, so one cast covers
                    // both Parcelable and Serializable values.
                    __user = bundle.get("user") as UserDomainModel?
                } else {
                    throw UnsupportedOperationException(UserDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null still fails, because both properties are
            // non-null.
            if (__user == null) {
                throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
            }
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            if (__component == null) {
                throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
            }
            return GamificationTimerFragmentArgs(__user, __component)
        }
    }
}
