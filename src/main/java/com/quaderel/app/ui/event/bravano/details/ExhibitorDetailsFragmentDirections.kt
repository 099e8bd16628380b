/*
 * Builds the navigation actions that leave the exhibitor details screen. One goes to the
 * interactive map with a component and an optional deep link, and one relaunches the details
 * screen with a new exhibitor id and component. The outer class cannot be instantiated, so callers
 * use the two companion factories, which return private data classes typed as plain NavDirections.
 * Each getArguments call writes a fresh Bundle under the keys the destination reads.
 */
package com.quaderel.app.ui.event.bravano.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import pl.icevents.events.R

class ExhibitorDetailsFragmentDirections private constructor() {

  private data class ActionExhibitorDetailsFragmentToInteractiveMapFragment(
    val component : ComponentDomainModel,
    val deepLink : String?
  ) : NavDirections {

    override fun getActionId() = R.id.action_exhibitorDetailsFragment_to_interactiveMapFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested first, so a model implementing both interfaces is stored as
      // Parcelable, and because the test is on the declared class the same branch runs for every
      // instance.
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putParcelable("component", this.component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putSerializable("component", this.component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must " +
                "implement Parcelable or Serializable or must be an Enum.")
      }
      // A null deepLink is still stored, so the key is present with a null value.
      result.putString("deep_link", this.deepLink)
      return result
    }
  }

  private data class RelaunchExhibitorDetailsFragment(
    val exhibitorId : Int,
    val component : ComponentDomainModel
  ) : NavDirections {

    override fun getActionId() = R.id.relaunch_exhibitor_details_fragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // These keys match what ExhibitorDetailsFragmentArgs.fromBundle requires, so the relaunched
      // screen can parse them.
      result.putInt("exhibitor_id", this.exhibitorId)
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putParcelable("component", this.component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putSerializable("component", this.component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must " +
                "implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {

    @JvmStatic
    fun actionExhibitorDetailsFragmentToInteractiveMapFragment(component: ComponentDomainModel,
        deepLink: String?): NavDirections =
        ActionExhibitorDetailsFragmentToInteractiveMapFragment(component, deepLink)

    @JvmStatic
    fun relaunchExhibitorDetailsFragment(exhibitorId: Int, component: ComponentDomainModel):
        NavDirections = RelaunchExhibitorDetailsFragment(exhibitorId, component)
  }
}
