/*
 * Builds the navigation action from the partners screen to partner details and packs the component
 * and partner id into the argument Bundle for the destination.
 */
package com.quaderel.app.ui.event.partners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import pl.icevents.events.R

class PartnersFragmentDirections {
  companion object {
    fun actionToPartnerDetails(component: ComponentDomainModel, partnerId: Int): NavDirections =
      ActionPartnersFragmentToPartnerDetailsFragment(component, partnerId)
  }

  private data class ActionPartnersFragmentToPartnerDetailsFragment(
    private val component: ComponentDomainModel,
    private val partnerId: Int
  ) : NavDirections {
    /**
     * This action id resource selects which navigation graph action runs.
     */
    override fun getActionId(): Int = R.id.action_partnersFragment_to_partnerDetailsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable wins when the component type implements both interfaces; a type that implements
      // neither makes getArguments throw.
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putParcelable("component", this.component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putSerializable("component", this.component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }

      // The partner id is stored as a plain Int under the "partner_id" key.
      result.putInt("partner_id", this.partnerId)
      return result
    }
  }
}
