/*
 * Rebuilds the popup's three navigation arguments from a Bundle, reading the keys event_colors,
 * user and is_friend in that order. A missing key raises IllegalArgumentException, as does a null
 * stored for either object argument. A model class that is neither Parcelable nor Serializable
 * raises UnsupportedOperationException. The first failing check stops parsing, so later keys are
 * not read.
 */
package com.quaderel.app.ui.event.gamification.friend

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel

import java.io.Serializable

data class GamificationFriendDialogFragmentArgs(
    val eventColors: EventColorsDomainModel,
    val user: UserDomainModel,
    val isFriend: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GamificationFriendDialogFragmentArgs {
            // Without the app's class loader, the Bundle could not unparcel the domain model
            // classes it holds.
            bundle.setClassLoader(GamificationFriendDialogFragmentArgs::class.java.classLoader)
            val __eventColors : EventColorsDomainModel?
            if (bundle.containsKey("event_colors")) {
                // This checks what the class can do, not the stored value. If the value under the
                // key is of another type, the cast on the next line throws ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    __eventColors = bundle.get("event_colors") as EventColorsDomainModel?
                } else {
                    throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This catches a key that is present but holds null, which is kept apart from a
                // key that is absent.
                if (__eventColors == null) {
                    throw IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue")
            }
            val __user : UserDomainModel?
            if (bundle.containsKey("user")) {
                if (Parcelable::class.java.isAssignableFrom(UserDomainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                    __user = bundle.get("user") as UserDomainModel?
                } else {
                    throw UnsupportedOperationException(UserDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__user == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            // is_friend is required even though it is a primitive. If it were absent, getBoolean
            // would silently return false, so the key is checked first.
            if (bundle.containsKey("is_friend")) {
                val isFriend : Boolean
                isFriend = bundle.getBoolean("is_friend")
                return GamificationFriendDialogFragmentArgs(__eventColors, __user, isFriend)
            } else {
                throw IllegalArgumentException("Required argument \"is_friend\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
