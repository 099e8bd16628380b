/*
 * Builds the navigation actions that leave the PrivaRio screen. One goes to a photo view carrying
 * a component and photo id; the other goes to an onboarding popup carrying a component id,
 * PrivaRio component info and event colors. Callers use only the companion factories, which return
 * each action as a NavDirections. The navigation controller then reads getActionId for the
 * destination and getArguments for the Bundle. The private constructor keeps the outer class from
 * being instantiated.
 */
package com.quaderel.app.ui.event.privario

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable
import pl.icevents.events.R

class PrivaRioFragmentDirections private constructor() {
  private data class ActionPrivaRioFragmentToPhotoFragment(
    private val component: ComponentDomainModel,
    private val photoId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_privaRioFragment_to_photoFragment

    /**
     * Builds a fresh Bundle on each call. The keys component and photo_id must match the names the
     * photo destination reads, so renaming either side breaks argument delivery.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested before Serializable, so a type implementing both is stored with
      // putParcelable. A type implementing neither throws only when navigation asks for the
      // arguments, not when the action is built.
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putParcelable("component", this.component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putSerializable("component", this.component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("photo_id", this.photoId)
      return result
    }
  }

  private data class ActionPrivaRioFragmentToPrivaRioOnboardingPopup(
    private val componentId: Int,
    private val componentInfo: ComponentInfoDomainModel.PrivaRio,
    private val eventColors: EventColorsDomainModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_privaRioFragment_to_privaRioOnboardingPopup

    override fun getArguments(): Bundle {
      val result = Bundle()
      // component_id is stored as a plain Int. The other two values go through the same
      // Parcelable-then-Serializable choice as in the photo action.
      result.putInt("component_id", this.componentId)
      if (Parcelable::class.java.isAssignableFrom(ComponentInfoDomainModel.PrivaRio::class.java)) {
        result.putParcelable("component_info", this.componentInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentInfoDomainModel.PrivaRio::class.java)) {
        result.putSerializable("component_info", this.componentInfo as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentInfoDomainModel.PrivaRio::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
        result.putParcelable("event_colors", this.eventColors as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
        result.putSerializable("event_colors", this.eventColors as Serializable)
      } else {
        throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Both factories hide the private data classes behind NavDirections. Two actions built from
     * equal values compare equal.
     */
    fun actionPrivaRioFragmentToPhotoFragment(component: ComponentDomainModel, photoId: Int):
        NavDirections = ActionPrivaRioFragmentToPhotoFragment(component, photoId)

    fun
        actionPrivaRioFragmentToPrivaRioOnboardingPopup(componentId: Int,
        componentInfo: ComponentInfoDomainModel.PrivaRio, eventColors: EventColorsDomainModel):
        NavDirections = ActionPrivaRioFragmentToPrivaRioOnboardingPopup(componentId,
        componentInfo, eventColors)
  }
}
