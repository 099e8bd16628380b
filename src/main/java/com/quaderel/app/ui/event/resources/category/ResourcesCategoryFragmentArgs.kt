/*
 * Holds the navigation arguments for the resources category screen and rebuilds them from a
 * Bundle. fromBundle reads the keys component, category, navigate_up_enabled and deep_link in that
 * order. It fails fast on a missing or null required value and fills the two optional ones with
 * defaults. The keys must match the names the sending side writes.
 */
package com.quaderel.app.ui.event.resources.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import java.io.Serializable

data class ResourcesCategoryFragmentArgs(
  val component: ComponentDomainModel,
  val category: ResourceCategoryDomainModel,
  val navigateUpEnabled: Boolean = true,
  val deepLink: String? = null
): NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResourcesCategoryFragmentArgs {
      // Set before any read so that custom Parcelable or Serializable values in the Bundle can be
      // resolved.
      bundle.classLoader = ResourcesCategoryFragmentArgs::class.java.classLoader
      val __component : ComponentDomainModel
      if (bundle.containsKey("component")) {
        // This is a reflective check on the declared type: a Bundle cannot carry a model that
        // implements neither interface, so the read fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
          // A key that is present but holds null still throws, because the constructor parameter
          // is non-null.
          __component = bundle.get("component") as ComponentDomainModel?
              ?: throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
      }
      val __category : ResourceCategoryDomainModel
      if (bundle.containsKey("category")) {
        if (Parcelable::class.java.isAssignableFrom(ResourceCategoryDomainModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ResourceCategoryDomainModel::class.java)) {
          __category = bundle.get("category") as ResourceCategoryDomainModel?
              ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(ResourceCategoryDomainModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      val __navigateUpEnabled : Boolean
      // getBoolean runs only when the key exists, so an absent key yields true, the same as the
      // data class default.
      if (bundle.containsKey("navigate_up_enabled")) {
        __navigateUpEnabled = bundle.getBoolean("navigate_up_enabled")
      } else {
        __navigateUpEnabled = true
      }
      // An absent key leaves deep_link null, and a present key holding null also gives null, so
      // this argument never throws.
      val __deepLink : String?
      if (bundle.containsKey("deep_link")) {
        __deepLink = bundle.getString("deep_link")
      } else {
        __deepLink = null
      }
      return ResourcesCategoryFragmentArgs(__component, __category, __navigateUpEnabled,
          __deepLink)
    }
  }
}
