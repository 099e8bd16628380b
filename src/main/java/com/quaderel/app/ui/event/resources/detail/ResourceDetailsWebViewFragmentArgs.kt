/*
 * Typed navigation arguments for the resource detail screen. fromBundle rebuilds them from a
 * Bundle. "component" and "resource" are required and must be non-null. "navigate_up_enabled"
 * falls back to true when absent. Any missing or null required value throws
 * IllegalArgumentException before the object is built.
 */
package com.quaderel.app.ui.event.resources.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import java.io.Serializable

data class ResourceDetailsWebViewFragmentArgs(
  val component: ComponentDomainModel,
  val navigateUpEnabled: Boolean = true,
  val resource: ResourceDomainModel
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResourceDetailsWebViewFragmentArgs {
      // Uses this class's loader so the Parcelable or Serializable domain objects can be
      // unmarshalled from the bundle.
      bundle.classLoader = ResourceDetailsWebViewFragmentArgs::class.java.classLoader
      val __component : ComponentDomainModel?
      if (bundle.containsKey("component")) {
        // A reflection check that the stored type can live in a Bundle. It throws
        // UnsupportedOperationException otherwise.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
          __component = bundle.get("component") as ComponentDomainModel?
        } else {
          throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__component == null) {
          throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
      }
      val __navigateUpEnabled : Boolean
      // An absent key gives true, matching the constructor default.
      if (bundle.containsKey("navigate_up_enabled")) {
        __navigateUpEnabled = bundle.getBoolean("navigate_up_enabled")
      } else {
        __navigateUpEnabled = true
      }
      val __resource : ResourceDomainModel?
      if (bundle.containsKey("resource")) {
        if (Parcelable::class.java.isAssignableFrom(ResourceDomainModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ResourceDomainModel::class.java)) {
          // Follows the same rules as "component": the type must be Parcelable or Serializable,
          // and the value must be present and non-null.
          __resource = bundle.get("resource") as ResourceDomainModel?
        } else {
          throw UnsupportedOperationException(ResourceDomainModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__resource == null) {
          throw IllegalArgumentException("Argument \"resource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resource\" is missing and does not have an android:defaultValue")
      }
      // Positional order must match the constructor: component, navigateUpEnabled, then resource.
      return ResourceDetailsWebViewFragmentArgs(__component, __navigateUpEnabled, __resource)
    }
  }
}
