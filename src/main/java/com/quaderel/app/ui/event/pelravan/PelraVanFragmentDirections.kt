/*
 * Builds the navigation action from the PelraVan screen to the person chooser. The companion
 * factory wraps a component and a person source in a private NavDirections. Its getArguments then
 * packs both into a Bundle under the keys "component" and "source".
 */
package com.quaderel.app.ui.event.pelravan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import pl.icevents.events.R

class PelraVanFragmentDirections {
  private data class ActionPelraVanFragmentToChoosePersonFragment(
    public val component: ComponentDomainModel,
    public val source: PelraVanPersonSourceDomainModel
  ) : NavDirections {
    public override fun getActionId(): Int
      = R.id.action_pelraVanFragment_to_choosePersonFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both goes through
        // putParcelable. The test uses the declared class, not the runtime object.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
          result.putParcelable("component", this.component as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
          result.putSerializable("component", this.component as Serializable)
        } else {
          // A type that is neither fails only when getArguments runs, not when the directions
          // object is created.
          throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PelraVanPersonSourceDomainModel::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PelraVanPersonSourceDomainModel::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(PelraVanPersonSourceDomainModel::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Callers get only the NavDirections interface, because the implementing class is private.
     */
    public fun toChoosePersonFragment(component: ComponentDomainModel,
        source: PelraVanPersonSourceDomainModel): NavDirections =
        PelraVanFragmentDirections.ActionPelraVanFragmentToChoosePersonFragment(component,
        source)
  }
}
