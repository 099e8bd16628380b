/*
 * Rebuilds the dialog's three navigation arguments from a Bundle and treats each one as required.
 * The component id is read as an Int; the venue and event colors are read as objects that must be
 * Parcelable or Serializable. A missing key or a null object value makes fromBundle throw
 * IllegalArgumentException instead of returning partial arguments.
 */
package com.quaderel.app.ui.event.venues.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import java.io.Serializable

data class VenueDetailsDialogFragmentArgs(
	val componentId: Int,
	val venue: VenueDomainModel,
	val eventColors: EventColorsDomainModel
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): VenueDetailsDialogFragmentArgs {
			// The class loader is set before any read so the Bundle can unparcel the app's domain
			// model classes.
			bundle.classLoader = VenueDetailsDialogFragmentArgs::class.java.classLoader
			val __componentId : Int
			if (bundle.containsKey("component_id")) {
				__componentId = bundle.getInt("component_id")
			} else {
				throw IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue")
			}
			val __venue : VenueDomainModel?
			if (bundle.containsKey("venue")) {
				// Runtime check that the declared type can be stored in a Bundle; otherwise it
				// throws UnsupportedOperationException before anything is read for this key.
				if (Parcelable::class.java.isAssignableFrom(VenueDomainModel::class.java) ||
						Serializable::class.java.isAssignableFrom(VenueDomainModel::class.java)) {
					__venue = bundle.get("venue") as VenueDomainModel?
				} else {
					throw UnsupportedOperationException(VenueDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but holds null is rejected with its own message, separate
				// from the missing-key case.
				if (__venue == null) {
					throw IllegalArgumentException("Argument \"venue\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"venue\" is missing and does not have an android:defaultValue")
			}
			val __eventColors : EventColorsDomainModel?
			if (bundle.containsKey("event_colors")) {
				if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ||
						Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
					__eventColors = bundle.get("event_colors") as EventColorsDomainModel?
				} else {
					throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__eventColors == null) {
					throw IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue")
			}
			// Reached only when all three values were read and the object values are non-null.
			return VenueDetailsDialogFragmentArgs(__componentId, __venue, __eventColors)
		}
	}
}
