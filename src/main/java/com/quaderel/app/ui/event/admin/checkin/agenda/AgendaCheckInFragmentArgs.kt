/*
 * Rebuilds the agenda check-in screen's navigation arguments from a Bundle. The "component" entry
 * is required and must be non-null.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class AgendaCheckInFragmentArgs(
  val component: ComponentDomainModel,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AgendaCheckInFragmentArgs {
      // The bundle's class loader is set to this class's loader so the stored component object can
      // be read back.
      bundle.classLoader = AgendaCheckInFragmentArgs::class.java.classLoader

      val __component : ComponentDomainModel?
      if (bundle.containsKey("component")) {
        // The check is made on the declared class, not on the stored value. If the type is neither
        // Parcelable nor Serializable, reading fails even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
          __component = bundle.get("component") as ComponentDomainModel?
        } else {
          throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key and a present-but-null value both end in IllegalArgumentException, so the
        // fragment never receives a null component.
        if (__component == null) {
          throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
      }
      return AgendaCheckInFragmentArgs(__component)
    }
  }
}
