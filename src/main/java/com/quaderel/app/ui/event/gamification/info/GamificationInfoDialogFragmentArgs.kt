/*
 * Holds the event colors that the info popup receives as navigation arguments and rebuilds them
 * from a Bundle. fromBundle reads the "event_colors" key and returns an instance only when the key
 * is present and holds a non-null value. Every other path throws, so a constructed instance always
 * carries colors.
 */
package com.quaderel.app.ui.event.gamification.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

data class GamificationInfoDialogFragmentArgs(
    val eventColors: EventColorsDomainModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GamificationInfoDialogFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the model class when it was
            // stored as a Parcelable.
            bundle.classLoader = GamificationInfoDialogFragmentArgs::class.java.classLoader
            val __eventColors: EventColorsDomainModel?
            if (bundle.containsKey("event_colors")) {
                // The check tests the declared model type, not the stored value, so it gives the
                // same result on every call.
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)
                ) {
                    // If the key holds a non-null value of some other type, this cast throws
                    // ClassCastException.
                    __eventColors = bundle.get("event_colors") as EventColorsDomainModel?
                } else {
                    throw UnsupportedOperationException(
                        EventColorsDomainModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__eventColors == null) {
                    throw IllegalArgumentException(
                        "Argument \"event_colors\" is marked as non-null " +
                                "but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"event_colors\" is missing and does " +
                            "not have an android:defaultValue"
                )
            }
            return GamificationInfoDialogFragmentArgs(__eventColors)
        }
    }
}
