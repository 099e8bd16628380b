/*
 * Builds the navigation action from the venues categories screen to the venues map screen. The
 * companion factory fills in defaults (venueId -1, navigateUpEnabled true, deepLink null) and
 * returns a private NavDirections. Its getArguments packs every value into a new Bundle under the
 * keys the destination reads.
 */
package com.quaderel.app.ui.event.venues

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import pl.icevents.events.R

class VenuesCategoriesFragmentDirections {

    companion object {
        fun actionVenuesCategoriesFragmentToVenuesMapFragment(
            component: ComponentDomainModel,
            venuesCategoryId: Int,
            venueId: Int = -1,
            navigateUpEnabled: Boolean = true,
            deepLink: String? = null
        ): NavDirections = ActionVenuesCategoriesFragmentToVenuesMapFragment(
            component = component,
            venuesCategoryId = venuesCategoryId,
            venueId = venueId,
            navigateUpEnabled = navigateUpEnabled,
            deepLink = deepLink
        )
    }

    private data class ActionVenuesCategoriesFragmentToVenuesMapFragment(
        private val component: ComponentDomainModel,
        private val venuesCategoryId: Int,
        private val venueId: Int,
        private val navigateUpEnabled: Boolean,
        private val deepLink: String?
    ) : NavDirections {

        /**
         * Resolved from the generated navigation resource ids, so the action must exist in the
         * navigation graph.
         */
        override fun getActionId(): Int = R.id.action_venuesCategoriesFragment_to_venuesMapFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The component is stored as Parcelable if its type implements it, otherwise as
            // Serializable. If it implements neither, building the bundle throws, so getArguments
            // fails rather than navigating without the component.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // With the factory defaults, venue_id is -1 and navigate_up_enabled is true unless the
            // caller passes other values.
            result.putInt("venues_category_id", this.venuesCategoryId)
            result.putInt("venue_id", this.venueId)
            result.putBoolean("navigate_up_enabled", this.navigateUpEnabled)
            // Written even when null, so the deep_link key is always present in the bundle.
            result.putString("deep_link", this.deepLink)
            return result
        }
    }
}
