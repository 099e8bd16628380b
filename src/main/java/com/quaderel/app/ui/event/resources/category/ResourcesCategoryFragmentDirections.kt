/*
 * Builds the navigation action from the resources category screen to the resource details web
 * view. Callers use actionToResourceDetailsWebView, which wraps its arguments in a private
 * NavDirections implementation. A NavController reads getActionId for the destination and
 * getArguments for a fresh Bundle keyed component, navigate_up_enabled and resource.
 */
package com.quaderel.app.ui.event.resources.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import java.io.Serializable
import pl.icevents.events.R

class ResourcesCategoryFragmentDirections private constructor() {
  private data class ActionResourcesCategoryFragmentToResourceDetailsWebViewFragment(
      val component: ComponentDomainModel,
      val navigateUpEnabled: Boolean = true,
      val resource: ResourceDomainModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_resourcesCategoryFragment_to_resourceDetailsWebViewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested first, so a model implementing both interfaces is written as
      // Parcelable. Each cast follows its matching interface check and so cannot fail.
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putParcelable("component", this.component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putSerializable("component", this.component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Always written, so the receiver sees true unless the caller passed false.
      result.putBoolean("navigate_up_enabled", this.navigateUpEnabled)
      if (Parcelable::class.java.isAssignableFrom(ResourceDomainModel::class.java)) {
        result.putParcelable("resource", this.resource as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ResourceDomainModel::class.java)) {
        result.putSerializable("resource", this.resource as Serializable)
      } else {
        throw UnsupportedOperationException(ResourceDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * The private constructor and the private action class leave this as the only way to create
     * the action. navigateUpEnabled defaults to true when omitted.
     */
    fun actionToResourceDetailsWebView(
      component: ComponentDomainModel,
      navigateUpEnabled: Boolean = true,
      resource: ResourceDomainModel
    ): NavDirections = ActionResourcesCategoryFragmentToResourceDetailsWebViewFragment(component,
        navigateUpEnabled, resource)
  }
}
