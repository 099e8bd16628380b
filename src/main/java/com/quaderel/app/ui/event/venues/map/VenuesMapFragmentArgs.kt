/*
 * Reads the map screen's navigation arguments from a Bundle into an immutable value, which the
 * doc-commented properties expose under clearer names. fromBundle is the entry point. It throws
 * IllegalArgumentException when component or venues_category_id is absent. When venue_id,
 * navigate_up_enabled or deep_link is absent, it falls back to -1, true and null. Bundle keys are
 * snake_case, and the caller must write them with exactly these spellings.
 */
package com.quaderel.app.ui.event.venues.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class VenuesMapFragmentArgs(
    val component: ComponentDomainModel,
    val venuesCategoryId: Int,
    val venueId: Int,
    val navigateUpEnabled: Boolean,
    val deepLink: String?,
    ) :
        NavArgs {

    /** The venues component the map shows (its label is the screen title). */
    val event: ComponentDomainModel get() = component

    /** Category the list is filtered by. */
    val categoryId: Int get() = venuesCategoryId

    /** Venue to focus on opening, -1 for none. */
    val selectedVenueId: Int get() = venueId

    /** Opened as a top-level screen, with the back arrow leaving the screen. */
    val isRootNavigation: Boolean get() = navigateUpEnabled

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle):
                com.quaderel.app.ui.event.venues.map.VenuesMapFragmentArgs {
            // The class loader is set first so that a custom Parcelable or Serializable component
            // can be unmarshalled with this app's classes. Without it, reading the component can
            // fail with a class-not-found error.
            bundle.setClassLoader(com.quaderel.app.ui.event.venues.map.VenuesMapFragmentArgs::class.java.classLoader)
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                // The check looks at the declared class, not the stored value. If the model
                // implements neither interface, the method throws even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected too, so component is never
                // null.
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            val __venuesCategoryId : Int
            // Presence is checked first because getInt returns 0 for a missing key, and 0 could
            // not be told apart from a real category id.
            if (bundle.containsKey("venues_category_id")) {
                __venuesCategoryId = bundle.getInt("venues_category_id")
            } else {
                throw IllegalArgumentException("Required argument \"venues_category_id\" is missing and does not have an android:defaultValue")
            }
            val __venueId : Int
            if (bundle.containsKey("venue_id")) {
                __venueId = bundle.getInt("venue_id")
            } else {
                __venueId = -1
            }
            val __navigateUpEnabled : Boolean
            if (bundle.containsKey("navigate_up_enabled")) {
                __navigateUpEnabled = bundle.getBoolean("navigate_up_enabled")
            } else {
                __navigateUpEnabled = true
            }
            val __deepLink : String?
            if (bundle.containsKey("deep_link")) {
                // A key that is present but holds null gives the same result as an absent key.
                __deepLink = bundle.getString("deep_link")
            } else {
                __deepLink = null
            }
            // The arguments are positional, so their order must match the constructor's.
            return VenuesMapFragmentArgs(__component, __venuesCategoryId, __venueId, __navigateUpEnabled, __deepLink)
        }
    }
}
