/*
 * Builds the navigation step from the interactive map screen to exhibitor details. The companion
 * factory wraps an exhibitor id and component in a private NavDirections whose action id and
 * argument Bundle the navigation controller reads.
 */
package com.quaderel.app.ui.event.interactivemap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import pl.icevents.events.R

class InteractiveMapFragmentDirections private constructor() {
    private data class ActionInteractiveMapFragmentToExhibitorDetailsFragment(
        val exhibitorId: Int,
        val component: ComponentDomainModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_interactiveMapFragment_to_exhibitorDetailsFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The keys exhibitor_id and component must match what the destination's argument
            // reader expects.
            result.putInt("exhibitor_id", this.exhibitorId)
            // Parcelable is checked first, so a type implementing both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Callers see only the NavDirections interface; the concrete class stays private.
         */
        fun actionToExhibitorDetails(exhibitorId: Int, component: ComponentDomainModel):
                NavDirections = ActionInteractiveMapFragmentToExhibitorDetailsFragment(exhibitorId,
                component)
    }
}
