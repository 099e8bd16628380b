/*
 * Builds the navigation action from this fragment to exhibitor details. The companion factory is
 * the only way to get one, since the class constructor is private. Its arguments bundle carries
 * the exhibitor id as an int and the component, stored as Parcelable when the type allows it and
 * otherwise as Serializable.
 */
package com.quaderel.app.ui.event.bravano

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import pl.icevents.events.R

class BravanoFragmentDirections private constructor() {
    /**
     * Being a data class, two actions with the same exhibitor id and component are equal.
     */
    private data class ActionBravanoFragmentToExhibitorDetailsFragment(
        val exhibitorId: Int,
        val component: ComponentDomainModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_bravanoFragment_to_exhibitorDetailsFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putInt("exhibitor_id", this.exhibitorId)
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    result.putParcelable("component", this.component as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    result.putSerializable("component", this.component as Serializable)
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Called by BravanoFragment.navigateToExhibitorDetails for row taps, deep links and search
         * results.
         */
        fun actionToExhibitorDetailsFragment(exhibitorId: Int, component: ComponentDomainModel):
            NavDirections = ActionBravanoFragmentToExhibitorDetailsFragment(exhibitorId, component)
    }
}
