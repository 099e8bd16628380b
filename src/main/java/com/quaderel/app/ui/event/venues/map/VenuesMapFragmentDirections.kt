/*
 * Builds the navigation action from the venue map to the venue details dialog. The outer
 * constructor and the action type are private, so actionToVenueDetailsDialog is the only way to
 * get one. The navigation component reads the destination from getActionId and the arguments from
 * getArguments. The snake_case keys written here must match the keys the dialog reads.
 */
package com.quaderel.app.ui.event.venues.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import java.io.Serializable
import pl.icevents.events.R

class VenuesMapFragmentDirections private constructor() {
  private data class ActionVenuesMapFragmentToVenueDetailsDialogFragment(
    val componentId: Int,
    val venue: VenueDomainModel,
    val eventColors: EventColorsDomainModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_venuesMapFragment_to_venueDetailsDialogFragment

    /**
     * A new Bundle is built on each call. Each model type is checked for Parcelable before
     * Serializable, so a type implementing both is stored as Parcelable.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("component_id", this.componentId)
      if (Parcelable::class.java.isAssignableFrom(VenueDomainModel::class.java)) {
        result.putParcelable("venue", this.venue as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VenueDomainModel::class.java)) {
        result.putSerializable("venue", this.venue as Serializable)
      } else {
        // The check is made on the declared class, so a model implementing neither interface makes
        // every call throw, whatever the values.
        throw UnsupportedOperationException(VenueDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
        result.putParcelable("event_colors", this.eventColors as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
        result.putSerializable("event_colors", this.eventColors as Serializable)
      } else {
        throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * The data class compares actions by value, so two calls with equal arguments produce equal
     * actions.
     */
    fun actionToVenueDetailsDialog(
      componentId: Int,
      venue: VenueDomainModel,
      eventColors: EventColorsDomainModel
    ): NavDirections = ActionVenuesMapFragmentToVenueDetailsDialogFragment(componentId, venue, eventColors)
  }
}
