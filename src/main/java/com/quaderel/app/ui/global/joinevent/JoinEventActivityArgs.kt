/*
 * Carries the arguments for the join-event activity: the event, an optional transition key and the
 * main activity callbacks. fromBundle rebuilds them from a Bundle by reading each key in turn. It
 * throws IllegalArgumentException when a required value is absent or null.
 */
package com.quaderel.app.ui.global.joinevent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.app.ui.main.MainActivityCallbacks
import com.quaderel.domain.event.model.EventDomainModel
import java.io.Serializable

data class JoinEventActivityArgs(
    val event: EventDomainModel,
    val transitionKey: String?,
    val mainActivityCallbacks: MainActivityCallbacks
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): JoinEventActivityArgs {
            // Uses this class's loader so that Parcelable or Serializable app types in the bundle
            // can be unmarshalled.
            bundle.classLoader = JoinEventActivityArgs::class.java.classLoader
            val event: EventDomainModel?
            if (bundle.containsKey("event")) {
                // The declared type is checked at runtime; a type that is neither Parcelable nor
                // Serializable throws UnsupportedOperationException before the value is read.
                if (Parcelable::class.java.isAssignableFrom(EventDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(EventDomainModel::class.java)
                ) {
                    event = bundle["event"] as EventDomainModel?
                } else {
                    throw UnsupportedOperationException(
                        EventDomainModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (event == null) throw java.lang.IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
            }
            // A bundle without "transition_key" gives null rather than an error; for example, a
            // bundle holding only "event" and "main_activity_callbacks" yields transitionKey =
            // null.
            val transitionKey: String?
            if (bundle.containsKey("transition_key")) {
                transitionKey = bundle.getString("transition_key")
            } else {
                transitionKey = null
            }

            // Read with the same checks as event: a missing key, a null value or an unsupported
            // type each throw.
            val mainActivityCallbacks: MainActivityCallbacks?

            if (bundle.containsKey("main_activity_callbacks")) {
                if (Parcelable::class.java.isAssignableFrom(MainActivityCallbacks::class.java) ||
                    Serializable::class.java.isAssignableFrom(MainActivityCallbacks::class.java)
                ) {
                    mainActivityCallbacks =
                        bundle["main_activity_callbacks"] as MainActivityCallbacks?
                } else {
                    throw UnsupportedOperationException(
                        MainActivityCallbacks::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (mainActivityCallbacks == null) throw java.lang.IllegalArgumentException("Argument \"main_activity_callbacks\" is marked as non-null but was passed a null value.")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"main_activity_callbacks\" is missing and does not have an android:defaultValue")
            }

            return JoinEventActivityArgs(
                event,
                transitionKey,
                mainActivityCallbacks
            )

        }
    }
}
