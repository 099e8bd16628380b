/*
 * Rebuilds a screen's navigation arguments from a Bundle: "component" is required and must be
 * non-null, while "deep_link" is optional and becomes null when absent.
 */
package com.quaderel.app.ui.event.bralavo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class BralaVoFragmentArgs(
  val component: ComponentDomainModel,
  val deepLink: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BralaVoFragmentArgs {
      // The bundle needs this class loader to unmarshal the ComponentDomainModel type when reading
      // it back.
      bundle.classLoader = BralaVoFragmentArgs::class.java.classLoader
      val __component : ComponentDomainModel?
      if (bundle.containsKey("component")) {
        // Reading is allowed only if the model type is Parcelable or Serializable, because a
        // Bundle cannot hold any other object type.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
          __component = bundle.get("component") as ComponentDomainModel?
        } else {
          throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__component == null) {
          throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
      }
      val __deepLink : String?
      if (bundle.containsKey("deep_link")) {
        // A key stored with a null value yields null, the same as a missing key.
        __deepLink = bundle.getString("deep_link")
      } else {
        __deepLink = null
      }
      return BralaVoFragmentArgs(__component, __deepLink)
    }
  }
}
